// Stand-in for Minecraft 1.20.1 net.minecraft.client.network.ClientPlayNetworkHandler (class_634): only named in receiver signatures.
package net.minecraft;

public class class_634 {
}
