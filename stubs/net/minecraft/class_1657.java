// Stand-in for Minecraft 1.20.1 net.minecraft.entity.player.PlayerEntity (class_1657): name, offline uuid, inventory, item cooldowns, messages.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
    }

    @Override public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }

    public class_1661 method_31548() { return inventory; }
    public class_1796 method_7357() { return cooldowns; }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("[" + (overlay ? "actionbar " : "chat ") + name + "] " + message.getString());
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    /**
     * This is always false here, while the real method is abstract and subclasses check the game
     * mode.
     */
    @Override public boolean method_7325() { return false; }
    @Override public float method_5751() { return 1.62f; }

    @Override public class_1799 method_6118(class_1304 slot) {
        return slot == class_1304.field_6173 ? inventory.method_7391() : super.method_6118(slot);
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.method_5447(inventory.field_7545, stack);
        else super.method_5673(slot, stack);
    }

    // Stand-in: a dead player respawns where it fell, with full health and no effects.
    @Override protected void afterDeath() {
        dead = false;
        method_6012();
        method_5646();
        method_6033(method_6063());
    }
}
