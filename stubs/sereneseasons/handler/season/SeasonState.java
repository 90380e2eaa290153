// Stand-in for Serene Seasons' season state (sereneseasons.handler.season.SeasonState): the cycle follows the world
// day from the state's day offset (the cycle day set at its anchor day), 24 days to a sub-season; both are kept in the
// dimension's saved data.
package sereneseasons.handler.season;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import sereneseasons.api.season.ISeasonState;
import sereneseasons.api.season.Season;
import sereneseasons.api.season.SeasonHelper;

public class SeasonState extends WorldSavedData implements ISeasonState {
    public static final String DATA_NAME = "seasons";
    /**
     * Fixed at 24 days here, whereas Serene Seasons reads the sub-season length from its config,
     * eight days by default.
     */
    private static final int SUB_SEASON_DAYS = 24;
    private final World world;
    private int dayOffset;
    private long anchorDay;

    public SeasonState(World world) {
        super(DATA_NAME);
        this.world = world;
    }

    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
        this.anchorDay = world.func_72820_D() / 24000L;
        func_76185_a();
    }

    public Season.SubSeason getSubSeason() {
        long day = world.func_72820_D() / 24000L - anchorDay + dayOffset;
        Season.SubSeason[] all = Season.SubSeason.values();
        return all[Math.floorMod(Math.floorDiv(day, SUB_SEASON_DAYS), all.length)];
    }

    @Override
    public Season getSeason() { return getSubSeason().getSeason(); }

    @Override
    public float getCropGrowthFactor(World world, BlockPos pos) {
        if (SeasonHelper.getTemperatureAdjusted(world, pos) < 0.15F) return 0.0F;
        return switch (getSeason()) {
            case SPRING -> 1.2F;
            case SUMMER -> 1.0F;
            case AUTUMN -> 0.8F;
            case WINTER -> 0.5F;
        };
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        dayOffset = nbt.func_74762_e("dayOffset");
        anchorDay = nbt.func_74763_f("anchorDay");
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        nbt.func_74768_a("dayOffset", dayOffset);
        nbt.func_74772_a("anchorDay", anchorDay);
        return nbt;
    }
}
