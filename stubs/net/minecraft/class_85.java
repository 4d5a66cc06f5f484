// Stand-in for Minecraft 1.20.1 net.minecraft.loot.entry.LeafEntry (class_85): an entry that generates stacks.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public abstract class class_85 extends class_79 {
    protected class_85(List<class_5341> conditions) { super(conditions); }

    public abstract void method_433(Consumer<class_1799> out, class_47 ctx);

    public abstract static class class_86 extends class_79.class_80 {}
}
