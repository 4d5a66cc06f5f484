// Stand-in for Fabric API PacketSender: only passed along (nothing in the mod sends through it).
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
