// Stand-in for Minecraft 1.20.1 net.minecraft.util.ActionResult (class_1269): only what the mod and host call.
package net.minecraft;

public enum class_1269 { field_5812, field_5811, field_5814 } // SUCCESS, PASS, FAIL
