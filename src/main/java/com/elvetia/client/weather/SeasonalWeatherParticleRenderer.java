package com.elvetia.client.weather;

import com.elvetia.season.ClientSeasonCache;
import com.elvetia.season.InternalSeason;

import java.util.Random;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CampfireBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.fluid.FluidState;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IWeatherParticleRenderHandler;

/**
 * Weather particle renderer that consults our season system instead of
 * relying only on the biome's precipitation.
 *
 * Decision logic (in priority order):
 *  1. If the current season is WINTER → snow.
 *  2. If the current season is AUTUMN →
 *       snow if the biome naturally snows (snow precipitation or temperature below 0.15), else rain.
 *  3. Otherwise → rain if the biome naturally snows, else the biome's own RainType.
 */
@OnlyIn(Dist.CLIENT)
public class SeasonalWeatherParticleRenderer implements IWeatherParticleRenderHandler {

    private int rainSoundTime;

    // ------------------------------------------------------------------
    //  Biome classification
    // ------------------------------------------------------------------

    static Biome.RainType getModdedPrecipitation(Biome biome) {
        InternalSeason season = ClientSeasonCache.getSeason();

        boolean naturallySnows = (biome.func_201851_b() == Biome.RainType.SNOW)
                || (biome.func_242445_k() < 0.15F);

        if (season == InternalSeason.WINTER) {
            return Biome.RainType.SNOW;
        }
        if (season == InternalSeason.AUTUMN) {
            return naturallySnows ? Biome.RainType.SNOW : Biome.RainType.RAIN;
        }
        return naturallySnows ? Biome.RainType.RAIN : biome.func_201851_b();
    }

    // ------------------------------------------------------------------
    //  Snow check for a precipitation type
    // ------------------------------------------------------------------

    private boolean isSnowing(Biome.RainType type) {
        return type == Biome.RainType.SNOW;
    }

    // ------------------------------------------------------------------
    //  render() - vanilla-style rain splash particles and sounds, using
    //             getModdedPrecipitation() for the precipitation check
    // ------------------------------------------------------------------

    @Override
    public void render(int ticks, ClientWorld world, Minecraft mc, ActiveRenderInfo cameraInfo) {
        float rainLevel = world.func_72867_j(1.0F)
                / (Minecraft.func_71375_t() ? 1.0F : 2.0F);
        if (rainLevel <= 0.0F) return;

        Random random = new Random(ticks * 312987231L);
        ClientWorld world1 = world;
        BlockPos blockpos = new BlockPos(cameraInfo.func_216785_c());

        BlockPos blockpos1 = null;

        int i = (int)(100.0F * rainLevel * rainLevel) / (mc.field_71474_y.field_74362_aa
                == ParticleStatus.DECREASED ? 2 : 1);

        for (int j = 0; j < i; ++j) {
            int k = random.nextInt(21) - 10;
            int l = random.nextInt(21) - 10;

            BlockPos blockpos2 = ((IWorldReader)world1)
                    .func_205770_a(Heightmap.Type.MOTION_BLOCKING,
                            blockpos.func_177982_a(k, 0, l))
                    .func_177977_b();

            Biome biome = ((IWorldReader)world1).func_226691_t_(blockpos2);

            // === Our season-aware precipitation check ===
            Biome.RainType moddedPrecip = getModdedPrecipitation(biome);

            if (blockpos2.func_177956_o() > 0
                    && blockpos2.func_177956_o() <= blockpos.func_177956_o() + 10
                    && blockpos2.func_177956_o() >= blockpos.func_177956_o() - 10
                    && moddedPrecip == Biome.RainType.RAIN) {

                blockpos1 = blockpos2;

                if (mc.field_71474_y.field_74362_aa == ParticleStatus.MINIMAL) break;

                double d0 = random.nextDouble();
                double d1 = random.nextDouble();

                BlockState blockstate = ((IWorldReader)world1).func_180495_p(blockpos2);
                FluidState fluidstate = ((IWorldReader)world1).func_204610_c(blockpos2);
                VoxelShape voxelshape = blockstate.func_196952_d((IBlockReader)world1, blockpos2);
                double d2 = voxelshape.func_197760_b(Direction.Axis.Y, d0, d1);
                double d3 = fluidstate.func_215679_a((IBlockReader)world1, blockpos2);
                double d4 = Math.max(d2, d3);

                IParticleData iparticledata =
                        !fluidstate.func_206884_a(FluidTags.field_206960_b)
                        && !blockstate.func_203425_a(Blocks.field_196814_hQ)
                        && !CampfireBlock.func_226915_i_(blockstate)
                                ? ParticleTypes.field_197600_K
                                : ParticleTypes.field_197601_L;

                world.func_195594_a(iparticledata,
                        blockpos2.func_177958_n() + d0,
                        blockpos2.func_177956_o() + d4,
                        blockpos2.func_177952_p() + d1,
                        0.0D, 0.0D, 0.0D);
            }
        }

        if (blockpos1 != null && random.nextInt(3) < rainSoundTime++) {
            rainSoundTime = 0;

            if (blockpos1.func_177956_o() > blockpos.func_177956_o() + 1
                    && ((IWorldReader)world1)
                       .func_205770_a(Heightmap.Type.MOTION_BLOCKING, blockpos)
                       .func_177956_o()
                       > MathHelper.func_76141_d(blockpos.func_177956_o())) {

                world.func_184156_a(blockpos1,
                        SoundEvents.field_187919_gs,
                        SoundCategory.WEATHER, 0.1F, 0.5F, false);
            } else {
                world.func_184156_a(blockpos1,
                        SoundEvents.field_187918_gr,
                        SoundCategory.WEATHER, 0.2F, 1.0F, false);
            }
        }
    }
}
