// Stand-in for Minecraft 1.20.1 net.minecraft.server.PlayerManager (class_3324): the list of joined players, broadcast.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() { return players; }
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }
    /**
     * Prints the message and ignores overlay; Minecraft sends it to every player.
     */
    public void method_43514(class_2561 message, boolean overlay) { System.out.println("[broadcast] " + message.getString()); }
}
