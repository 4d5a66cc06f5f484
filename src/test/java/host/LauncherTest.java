package host;

import static org.junit.jupiter.api.Assertions.*;

import com.brarilin.JJKServer;
import org.junit.jupiter.api.Test;

/** Boots the stand-in the launcher's way (fabric.mod.json entrypoints) and joins a player. */
class LauncherTest {
    @Test
    void bootsTheModAndJoinsAPlayer() throws Exception {
        try (Launcher l = new Launcher(null)) {
            assertTrue(l.run("join Alice").contains("[join] Alice"));
            assertNotNull(JJKServer.STATES.get(l.player("Alice").method_5667()));
            assertNotNull(l.client().field_1724);
        }
    }
}
