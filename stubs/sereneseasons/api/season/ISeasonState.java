// Stand-in for Serene Seasons' sereneseasons.api.season.ISeasonState (a world's place in the season cycle).
package sereneseasons.api.season;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface ISeasonState {
    Season getSeason();

    /** How fast crops grow at pos: 0 where it freezes, else the season's rate. */
    float getCropGrowthFactor(World world, BlockPos pos);
}
