// Stand-in for Player Animator PlayerAnimationFactory: registered factories give each client player its layers.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.IAnimation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2960;
import net.minecraft.class_742;

@FunctionalInterface
public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    IAnimation invoke(class_742 player);

    class FactoryHolder {
        private record Entry(class_2960 id, int priority, PlayerAnimationFactory factory) {}
        private final List<Entry> factories = new ArrayList<>();

        public void registerFactory(class_2960 id, int priority, PlayerAnimationFactory factory) { factories.add(new Entry(id, priority, factory)); }

        Map<class_2960, IAnimation> layersFor(class_742 player) {
            Map<class_2960, IAnimation> m = new LinkedHashMap<>();
            // Priority here only orders the map and nothing plays the layers, while the library
            // stacks layers by priority to pose the player.
            factories.stream().sorted(Comparator.comparingInt(Entry::priority)).forEach(e -> {
                IAnimation a = e.factory.invoke(player);
                if (a != null) m.put(e.id, a);
            });
            return m;
        }
    }
}
