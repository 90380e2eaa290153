/*
 * Picks a precipitation type for each ground column from the client-cached season and that
 * column's biome, and draws splash particles and a weather sound only over columns that come out
 * as RAIN. Each render call picks random columns within 10 blocks of the camera and finds the
 * ground under each. It classifies the column's biome through getModdedPrecipitation, then places
 * a particle on the top of the block or fluid there. The last qualifying column becomes the sound
 * position, and rainSoundTime carries over between calls to space the sounds out.
 */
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

    /**
     * Rises by one on each render call that has a sound position and resets to zero when a sound
     * plays; see the check in render for the odds this gives.
     */
    private int rainSoundTime;

    // ------------------------------------------------------------------
    //  Biome classification
    // ------------------------------------------------------------------

    static Biome.RainType getModdedPrecipitation(Biome biome) {
        // Read fresh on every call, so a season change in the cache takes effect on the next
        // column without rebuilding anything.
        InternalSeason season = ClientSeasonCache.getSeason();

        // A biome counts as snowy if either test holds; for example a RAIN biome at temperature
        // 0.1 qualifies, while one at exactly 0.15 does not.
        boolean naturallySnows = (biome.func_201851_b() == Biome.RainType.SNOW)
                || (biome.func_242445_k() < 0.15F);

        // Winter ignores the biome entirely, so even a hot biome returns SNOW here.
        if (season == InternalSeason.WINTER) {
            return Biome.RainType.SNOW;
        }
        if (season == InternalSeason.AUTUMN) {
            return naturallySnows ? Biome.RainType.SNOW : Biome.RainType.RAIN;
        }
        // Any other season reaches here, and so does a null season, because both == tests above
        // are false; snowy biomes are turned to rain, and the rest keep their own type.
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
        // The value from func_72867_j is halved unless Minecraft.func_71375_t() returns true; at
        // zero or below nothing is drawn and rainSoundTime is left unchanged.
        float rainLevel = world.func_72867_j(1.0F)
                / (Minecraft.func_71375_t() ? 1.0F : 2.0F);
        if (rainLevel <= 0.0F) return;

        // Seeding from ticks picks the same columns for the same tick value; the long literal
        // makes the product long, so it does not wrap at int range.
        Random random = new Random(ticks * 312987231L);
        BlockPos cameraPos = new BlockPos(cameraInfo.func_216785_c());

        BlockPos rainSoundPos = null;

        // The int cast comes before the halving; for example rainLevel 0.5 gives 25, and under
        // DECREASED 25 / 2 = 12 by integer division.
        int particleCount = (int)(100.0F * rainLevel * rainLevel) / (mc.field_71474_y.field_74362_aa
                == ParticleStatus.DECREASED ? 2 : 1);

        for (int i = 0; i < particleCount; ++i) {
            // nextInt(21) - 10 ranges from -10 to 10, giving a 21 by 21 square of columns centred
            // on the camera.
            int dx = random.nextInt(21) - 10;
            int dz = random.nextInt(21) - 10;

            BlockPos groundPos = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING,
                    cameraPos.func_177982_a(dx, 0, dz))
                    .func_177977_b();

            Biome biome = world.func_226691_t_(groundPos);

            // === Our season-aware precipitation check ===
            Biome.RainType moddedPrecip = getModdedPrecipitation(biome);

            // A column is used only above y 0, within 10 blocks of the camera's height and classed
            // as RAIN; with the camera at y 64, ground at y 75 is skipped, and snowy columns
            // neither spawn particles nor set the sound position.
            if (groundPos.func_177956_o() > 0
                    && groundPos.func_177956_o() <= cameraPos.func_177956_o() + 10
                    && groundPos.func_177956_o() >= cameraPos.func_177956_o() - 10
                    && moddedPrecip == Biome.RainType.RAIN) {

                // Set before the MINIMAL check, so under MINIMAL the loop ends at the first
                // qualifying column, with no particle, yet a sound can still play.
                rainSoundPos = groundPos;

                if (mc.field_71474_y.field_74362_aa == ParticleStatus.MINIMAL) break;

                double offsetX = random.nextDouble();
                double offsetZ = random.nextDouble();

                BlockState blockstate = world.func_180495_p(groundPos);
                FluidState fluidstate = world.func_204610_c(groundPos);
                VoxelShape voxelshape = blockstate.func_196952_d(world, groundPos);
                double blockHeight = voxelshape.func_197760_b(Direction.Axis.Y, offsetX, offsetZ);
                double fluidHeight = fluidstate.func_215679_a(world, groundPos);
                // The particle sits on whichever is higher at this offset: the top of the block's
                // shape or the fluid surface.
                double surfaceHeight = Math.max(blockHeight, fluidHeight);

                // The first particle type is used only when all three tests fail; a matching fluid
                // tag, that block or a campfire state selects the second type.
                IParticleData particle =
                        !fluidstate.func_206884_a(FluidTags.field_206960_b)
                        && !blockstate.func_203425_a(Blocks.field_196814_hQ)
                        && !CampfireBlock.func_226915_i_(blockstate)
                                ? ParticleTypes.field_197600_K
                                : ParticleTypes.field_197601_L;

                world.func_195594_a(particle,
                        groundPos.func_177958_n() + offsetX,
                        groundPos.func_177956_o() + surfaceHeight,
                        groundPos.func_177952_p() + offsetZ,
                        0.0D, 0.0D, 0.0D);
            }
        }

        // rainSoundTime is compared before it is incremented, so right after a reset nextInt(3) <
        // 0 never passes; the next calls pass with odds 1/3 and 2/3, and the fourth always passes.
        if (rainSoundPos != null && random.nextInt(3) < rainSoundTime++) {
            rainSoundTime = 0;

            // The quieter, lower sound (volume 0.1, pitch 0.5) is used when the sound position is
            // more than one block above the camera and the camera column's height is above the
            // camera's floored y; otherwise volume 0.2, pitch 1.0 is used.
            if (rainSoundPos.func_177956_o() > cameraPos.func_177956_o() + 1
                    && world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, cameraPos)
                       .func_177956_o()
                       > MathHelper.func_76141_d(cameraPos.func_177956_o())) {

                world.func_184156_a(rainSoundPos,
                        SoundEvents.field_187919_gs,
                        SoundCategory.WEATHER, 0.1F, 0.5F, false);
            } else {
                world.func_184156_a(rainSoundPos,
                        SoundEvents.field_187918_gr,
                        SoundCategory.WEATHER, 0.2F, 1.0F, false);
            }
        }
    }
}
