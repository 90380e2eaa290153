// Stand-in for Minecraft 1.16.5's net.minecraft.world.gen.Heightmap (plain working subset for the ElveTia mod).
package net.minecraft.world.gen;

import java.util.function.Predicate;
import net.minecraft.block.BlockState;
import net.minecraft.block.LeavesBlock;

public class Heightmap {
    private static boolean motionBlocking(BlockState s) {
        return s.func_185904_a().func_76230_c() || !s.func_204520_s().func_206888_e();
    }

    /** Which blocks count as the surface: the height is one above the highest block matching the predicate. */
    public enum Type {
        WORLD_SURFACE_WG(s -> !s.func_196958_f()),
        WORLD_SURFACE(s -> !s.func_196958_f()),
        OCEAN_FLOOR_WG(s -> s.func_185904_a().func_76230_c()),
        OCEAN_FLOOR(s -> s.func_185904_a().func_76230_c()),
        MOTION_BLOCKING(Heightmap::motionBlocking),
        MOTION_BLOCKING_NO_LEAVES(s -> motionBlocking(s) && !(s.func_177230_c() instanceof LeavesBlock));

        private final Predicate<BlockState> predicate;

        Type(Predicate<BlockState> predicate) { this.predicate = predicate; }

        /** getHeightLimitPredicate */
        public Predicate<BlockState> func_222684_d() { return predicate; }
    }
}
