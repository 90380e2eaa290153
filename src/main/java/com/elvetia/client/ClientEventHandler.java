/*
 * Client-only Forge event handlers for several effects: a body-temperature HUD with a frost
 * overlay, a shorter use delay while a seed satchel is paired with a block item, per-tick upkeep
 * of the season cache and weather renderers, particles driven by temperature and season, and fog
 * that thins and greys in rain. Body temperature and season progress come from ClientSeasonCache,
 * and the current season comes from SeasonManager. The tick handler is the only code that uses the
 * instance fields rng and smoothedSeasonProgress. The reflective delay field is looked up once,
 * and the result is kept in static fields.
 */
package com.elvetia.client;

import com.elvetia.client.weather.SeasonalWeatherParticleRenderer;
import com.elvetia.client.weather.SeasonalWeatherRenderer;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.LightType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class ClientEventHandler {

    /**
     * Full-screen texture drawn over the HUD with an alpha that rises as body temperature drops.
     */
    private static final ResourceLocation FROST_OVERLAY = new ResourceLocation("elvetia", "textures/misc/frost_overlay.png");

    /**
     * Icons for the temperature bands chosen in onRenderHUD; several bands share one icon.
     */
    private static final ResourceLocation TEX_COMFORTABLE = new ResourceLocation("elvetia", "textures/gui/temp_comfortable.png");
    private static final ResourceLocation TEX_HOT = new ResourceLocation("elvetia", "textures/gui/temp_hot.png");
    private static final ResourceLocation TEX_HYPERTHERMIA = new ResourceLocation("elvetia", "textures/gui/temp_hyperthermia.png");
    private static final ResourceLocation TEX_COLD = new ResourceLocation("elvetia", "textures/gui/temp_cold.png");
    private static final ResourceLocation TEX_FROSTBITE = new ResourceLocation("elvetia", "textures/gui/temp_frostbite.png");

    /**
     * Shared by every particle roll and offset in onClientTick and spawnOtherSeasonParticles.
     */
    private final Random rng = new Random();
    /**
     * Moved 5% of the remaining gap toward the cached season progress on each tick. For example, a
     * target of 1 starting from 0 gives 0.05 and then 0.0975.
     */
    private float smoothedSeasonProgress = 0f;

    /**
     * Cached result of the reflective lookup; it stays null if none of the candidate names
     * matched.
     */
    private static java.lang.reflect.Field RIGHT_CLICK_DELAY_FIELD;
    /**
     * Set before the lookup is tried, so a failed lookup is not repeated on later ticks.
     */
    private static boolean RIGHT_CLICK_DELAY_RESOLVED = false;

    /**
     * Tries each candidate field name on Minecraft in order and keeps the first one that can be
     * read and made accessible. Any failure moves on to the next name.
     */
    private static java.lang.reflect.Field resolveRightClickDelayField() {
        if (RIGHT_CLICK_DELAY_RESOLVED) return RIGHT_CLICK_DELAY_FIELD;
        RIGHT_CLICK_DELAY_RESOLVED = true;
        for (String name : new String[]{"rightClickDelay", "rightClickDelayTimer", "field_71467_ac"}) {
            try {
                java.lang.reflect.Field f = Minecraft.class.getDeclaredField(name);
                f.setAccessible(true);
                RIGHT_CLICK_DELAY_FIELD = f;
                return RIGHT_CLICK_DELAY_FIELD;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Only ever lowers the delay; a value at or below maxDelay is left alone. For example, with
     * maxDelay 3, a current 4 becomes 3 and a current 2 stays 2.
     */
    private static void clampRightClickDelay(Minecraft mc, int maxDelay) {
        java.lang.reflect.Field f = resolveRightClickDelayField();
        if (f == null) return;
        try {
            int current = f.getInt(mc);
            if (current > maxDelay) {
                f.setInt(mc, maxDelay);
            }
        } catch (Throwable ignored) {
        }
    }

    @SubscribeEvent
    public void onRenderHUD(net.minecraftforge.client.event.RenderGameOverlayEvent.Post event) {
        // Draws once per frame, after the whole vanilla overlay, not once per element.
        if (event.getType() == net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType.ALL) {

            Minecraft mc = Minecraft.func_71410_x();
            // Skips drawing when there is no player or when the game's HUD-hidden option is set.
            if (mc.field_71439_g == null || mc.field_71474_y.field_74319_N) return;

            float bt = com.elvetia.season.ClientSeasonCache.getBodyTemperature();

            int width = event.getWindow().func_198107_o();
            int height = event.getWindow().func_198087_p();

            MatrixStack stack = event.getMatrixStack();

            // Frost shows only at 24 degrees or below, and only when WarmthTracker reports no
            // winter protection.
            boolean isShivering = bt <= 24.0f
                                  && !com.elvetia.util.WarmthTracker.hasWinterProtection(mc.field_71439_g);

            if (isShivering) {

                // Alpha is linear from 0.05 at 24 degrees up to 1.0 at 5 degrees and below. For
                // example, bt 14.5 gives ratio 0.5 and alpha 0.525.
                float alpha;
                if (bt <= 5.0f) {

                    alpha = 1.0f;
                } else {

                    float ratio = (24.0f - bt) / 19.0f;     // 0 when bt=24, 1 when bt=5
                    alpha = 0.05f + ratio * 0.95f;
                }

                RenderSystem.enableBlend();
                RenderSystem.defaultBlendFunc();
                // Depth writes are turned off so the overlay quad does not block later HUD
                // drawing, and they are turned back on right after.
                RenderSystem.depthMask(false);
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, alpha);

                mc.func_110434_K().func_110577_a(FROST_OVERLAY);
                net.minecraft.client.renderer.Tessellator tessellator = net.minecraft.client.renderer.Tessellator.func_178181_a();
                net.minecraft.client.renderer.BufferBuilder bufferBuilder = tessellator.func_178180_c();

                net.minecraft.util.math.vector.Matrix4f matrix = stack.func_227866_c_().func_227870_a_();

                // Mode 7 is a single quad in position and texture format, covering the window at z
                // -90 with UVs 0 to 1.
                bufferBuilder.func_181668_a(7, net.minecraft.client.renderer.vertex.DefaultVertexFormats.field_181707_g);
                bufferBuilder.func_227888_a_(matrix, 0.0f, height, -90.0f).func_225583_a_(0.0f, 1.0f).func_181675_d();
                bufferBuilder.func_227888_a_(matrix, width, height, -90.0f).func_225583_a_(1.0f, 1.0f).func_181675_d();
                bufferBuilder.func_227888_a_(matrix, width, 0.0f, -90.0f).func_225583_a_(1.0f, 0.0f).func_181675_d();
                bufferBuilder.func_227888_a_(matrix, 0.0f, 0.0f, -90.0f).func_225583_a_(0.0f, 0.0f).func_181675_d();
                tessellator.func_78381_a();

                RenderSystem.depthMask(true);
                RenderSystem.disableBlend();
                // Resets the tint to opaque white so the lowered alpha does not carry over to
                // later drawing.
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0f);
            }

            // Anchor point 120 pixels right of the screen centre and 14 above the bottom. A window
            // 480 wide gives x 360, so the icon sits from 334 to 356 and the text starts at 368.
            int x = width / 2 + 120;
            int y = height - 14;

            // Defaults cover the comfortable band, which holds from 36 up to and including 38
            // degrees because no branch matches there.
            int color = 0x55FF55;
            String status = "Comfortable";
            ResourceLocation icon = TEX_COMFORTABLE;

            // Cold checks run from lowest upward and hot checks from highest downward, so each
            // value lands in its narrowest band. If the order were reversed, 45 would show as
            // "Hot".
            if (bt < 0.0f) {
                color = 0x1111FF;
                status = "Near Death!";
                icon = TEX_FROSTBITE;
            } else if (bt < 10.0f) {
                color = 0x3366FF;
                status = "Critical Freezing";
                icon = TEX_FROSTBITE;
            } else if (bt < 20.0f) {
                color = 0x55AACC;
                status = "Severe Frostbite";
                icon = TEX_FROSTBITE;
            } else if (bt < 30.0f) {
                color = 0x77DDFF;
                status = "Frostbite Risk";
                icon = TEX_COLD;
            } else if (bt < 36.0f) {
                color = 0x99FFFF;
                status = "Cold";
                icon = TEX_COLD;
            } else if (bt > 44.0f) {
                color = 0xFF3333;
                status = "Hyperthermia!";
                icon = TEX_HYPERTHERMIA;
            } else if (bt > 40.0f) {
                color = 0xFF6633;
                status = "Overheating";
                icon = TEX_HYPERTHERMIA;
            } else if (bt > 38.0f) {
                color = 0xFFAA33;
                status = "Hot";
                icon = TEX_HOT;
            }

            int iconSize = 22;
            int iconX = x - 26;
            int iconY = y - 13;

            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
            mc.func_110434_K().func_110577_a(icon);
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Draws the whole 22x22 texture at 1:1 scale.
            AbstractGui.func_238463_a_(stack, iconX, iconY, 0, 0, iconSize, iconSize, iconSize, iconSize);
            RenderSystem.disableBlend();

            // A season symbol is added to the text only when SeasonManager.isSereneSeasonsLoaded()
            // is false; otherwise the prefix stays empty.
            String seasonIcon = "";
            InternalSeason season = SeasonManager.getClientCurrentSeason();
            if (!SeasonManager.isSereneSeasonsLoaded()) {
                if (season == InternalSeason.WINTER) {
                    seasonIcon = "\u2744 ";
                } else if (season == InternalSeason.SUMMER) {
                    seasonIcon = "\u2600 ";
                } else if (season == InternalSeason.SPRING) {
                    seasonIcon = "\uD83C\uDF38 ";
                } else if (season == InternalSeason.AUTUMN) {
                    seasonIcon = "\uD83C\uDF42 ";
                }
            }

            // One decimal place plus a degree suffix; for example, 36.66 is shown as 36.7.
            String btVal = String.format("%.1f\u00B0C", bt);

            int textYShift = -4;
            mc.field_71466_p.func_238405_a_(stack, seasonIcon + status, x + 8, y - 8 + textYShift, color);
            mc.field_71466_p.func_238405_a_(stack, btVal, x + 8, y + 2 + textYShift, 0xFFFFFF);

        }
    }

    @SubscribeEvent
    public void onClientTick(net.minecraftforge.event.TickEvent.ClientTickEvent event) {
        // Work is done only in the END phase, so it runs once per client tick.
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.func_71410_x();
        // Nothing happens without a world or player, or when func_147113_T() returns true.
        if (mc.field_71441_e == null || mc.field_71439_g == null || mc.func_147113_T()) return;

        net.minecraft.entity.player.PlayerEntity player = mc.field_71439_g;
        net.minecraft.client.world.ClientWorld world = mc.field_71441_e;

        // Each hand is checked separately; the "other" item is the off hand when the main hand
        // holds the satchel, otherwise the main hand.
        boolean satchelMain = player.func_184614_ca().func_77973_b() == com.elvetia.item.ModItems.SEED_SATCHEL.get();
        boolean satchelOff  = player.func_184592_cb().func_77973_b() == com.elvetia.item.ModItems.SEED_SATCHEL.get();

        if (satchelMain || satchelOff) {

            net.minecraft.item.Item other = satchelMain
                    ? player.func_184592_cb().func_77973_b()
                    : player.func_184614_ca().func_77973_b();

            // Only BlockNamedItem counts as a seed here; when it matches, the use delay is capped
            // at 3 each tick.
            boolean isSeed = other instanceof net.minecraft.item.BlockNamedItem;
            if (isSeed) {
                clampRightClickDelay(mc, 3);
            }
        }

        // Progress is read before any resync below, so on the tick the season changes, smoothing
        // uses the value from before the update.
        float targetProgress = com.elvetia.season.ClientSeasonCache.getSeasonProgress();
        if (SeasonManager.isSereneSeasonsLoaded()) {
            InternalSeason currentSS = SeasonManager.getClientCurrentSeason();

            // With Serene Seasons loaded, the cache is reset whenever its season differs from
            // SeasonManager's.
            if (com.elvetia.season.ClientSeasonCache.getSeason() != currentSS) {
                com.elvetia.season.ClientSeasonCache.update(currentSS, 0, 31);
            }
        }
        com.elvetia.season.ClientSeasonCache.ensureBiomePatchState(world);

        smoothedSeasonProgress += (targetProgress - smoothedSeasonProgress) * 0.05f;

        // The check on the weather handler alone decides whether both renderers are installed, so
        // the particle handler is replaced only at the same moments as the weather handler.
        if (world.func_239132_a_().getWeatherRenderHandler() == null || !(world.func_239132_a_().getWeatherRenderHandler() instanceof SeasonalWeatherRenderer)) {
            world.func_239132_a_().setWeatherRenderHandler(new SeasonalWeatherRenderer());
            world.func_239132_a_().setWeatherParticleRenderHandler(new SeasonalWeatherParticleRenderer());
        }

        InternalSeason season = SeasonManager.getClientCurrentSeason();

        float bt = com.elvetia.season.ClientSeasonCache.getBodyTemperature();

        // Above 40 degrees one particle drifts down from just below eye level every 15 ticks;
        // below 29 degrees particles rise from three quarters of eye height. From 29 to 40 degrees
        // nothing spawns.
        if (bt > 40.0f) {
            if (world.func_82737_E() % 15 == 0) {
                world.func_195594_a(net.minecraft.particles.ParticleTypes.field_218422_X,
                        player.func_226277_ct_() + (rng.nextDouble() - 0.5) * 0.5,
                        player.func_226278_cu_() + player.func_70047_e() - 0.2,
                        player.func_226281_cx_() + (rng.nextDouble() - 0.5) * 0.5,
                        0.0, -0.05, 0.0);
            }
        } else if (bt < 29.0f) {

            if (world.func_82737_E() % 15 == 0) {
                // Below 19 degrees three particles spawn per burst instead of one.
                int count = bt < 19.0f ? 3 : 1;
                for (int i = 0; i < count; i++) {
                    world.func_195594_a(net.minecraft.particles.ParticleTypes.field_239820_at_,
                            player.func_226277_ct_() + (rng.nextDouble() - 0.5) * 0.5,
                            player.func_226278_cu_() + player.func_70047_e() * 0.75,
                            player.func_226281_cx_() + (rng.nextDouble() - 0.5) * 0.5,
                            (rng.nextDouble() - 0.5) * 0.02,
                            0.02,
                            (rng.nextDouble() - 0.5) * 0.02);
                }
            }
        }

        // Winter runs the seasonal spawner every 2 ticks and other seasons every 10; because this
        // early return ends the handler, anything added to the tick must go above it.
        int particleInterval = (season == InternalSeason.WINTER) ? 2 : 10;
        if (world.func_82737_E() % particleInterval != 0) return;

        spawnOtherSeasonParticles(world, season, mc, player);
    }

    /**
     * Spawns ambient particles around the player for the given season; each case rolls its own
     * odds. SUMMER and any other value fall to the empty default.
     */
    private void spawnOtherSeasonParticles(net.minecraft.client.world.ClientWorld world, InternalSeason season, Minecraft mc, net.minecraft.entity.player.PlayerEntity player) {
        net.minecraft.util.math.BlockPos pos = player.func_233580_cy_();

        switch (season) {
            case AUTUMN -> {
                // There is a 1-in-5 chance per call, only when func_226660_f_ holds at the
                // player's block. The spread is -12 to 11 blocks horizontally and 10 to 15 blocks
                // above the player.
                if (rng.nextInt(5) == 0 && world.func_226660_f_(pos)) {
                    double px = player.func_226277_ct_() + rng.nextInt(24) - 12;
                    double py = player.func_226278_cu_() + 10 + rng.nextInt(6);
                    double pz = player.func_226281_cx_() + rng.nextInt(24) - 12;
                    world.func_195594_a(net.minecraft.particles.ParticleTypes.field_239813_am_, px, py, pz,
                            (rng.nextDouble() - 0.5) * 0.1, -0.08, (rng.nextDouble() - 0.5) * 0.1);
                }
            }

            case SPRING -> {
                // There is a 1-in-12 chance per call, with a spread of -8 to 7 blocks horizontally
                // and 1 to 3 above the player.
                if (rng.nextInt(12) == 0 && world.func_226660_f_(pos)) {
                    double px = player.func_226277_ct_() + rng.nextInt(16) - 8;
                    double py = player.func_226278_cu_() + 1 + rng.nextInt(3);
                    double pz = player.func_226281_cx_() + rng.nextInt(16) - 8;
                    world.func_195594_a(net.minecraft.particles.ParticleTypes.field_218420_D, px, py, pz,
                            (rng.nextDouble() - 0.5) * 0.12, 0.06, (rng.nextDouble() - 0.5) * 0.12);
                }
            }

            case WINTER -> {
                // Winter particles need func_72896_J to be true, func_226660_f_ to be true at the
                // player's block, and the player to be outside fluid tag field_206959_a.
                if (!world.func_72896_J()) break;

                if (!world.func_226660_f_(pos) || player.func_208600_a(FluidTags.field_206959_a)) break;
                boolean isBlizzard = world.func_72911_I();

                // When func_72911_I is false, only OCEAN-category biomes get a light fall of up to
                // 8 flakes. The break then stops the heavier loop below from running.
                if (!isBlizzard) {
                    net.minecraft.world.biome.Biome biome = world.func_226691_t_(pos);
                    if (biome.func_201856_r() == net.minecraft.world.biome.Biome.Category.OCEAN && world.func_226660_f_(pos)) {
                        int flakeCount = 8;
                        for (int i = 0; i < flakeCount; i++) {
                            double sx = player.func_226277_ct_() + rng.nextInt(20) - 10;
                            double sz = player.func_226281_cx_() + rng.nextInt(20) - 10;
                            net.minecraft.util.math.BlockPos fp = new net.minecraft.util.math.BlockPos(sx, player.func_226278_cu_() + 8, sz);
                            // A sample 8 blocks above the player is used only if func_226660_f_
                            // holds there and the fluid state there reports func_206888_e.
                            if (world.func_226660_f_(fp) && world.func_204610_c(fp).func_206888_e()) {
                                world.func_195594_a(net.minecraft.particles.ParticleTypes.field_239820_at_,
                                        sx + rng.nextDouble(), player.func_226278_cu_() + 4 + rng.nextDouble() * 4, sz + rng.nextDouble(),
                                        0.0, -0.1, 0.0);
                            }
                        }
                    }
                    break;
                }

                // Each passing sample spawns 4 fast-falling flakes and, one time in three, an
                // extra field_197624_q particle. At most that is 70 × 5 = 350 particles per call,
                // every 2 ticks.
                int sparkCount = 70;
                for (int i = 0; i < sparkCount; i++) {
                    double sx = player.func_226277_ct_() + rng.nextInt(30) - 15;
                    double sz = player.func_226281_cx_() + rng.nextInt(30) - 15;
                    net.minecraft.util.math.BlockPos fp = new net.minecraft.util.math.BlockPos(sx, player.func_226278_cu_() + 8, sz);

                    if (world.func_226660_f_(fp) && world.func_204610_c(fp).func_206888_e()) {
                        if (rng.nextInt(3) == 0) {
                            world.func_195594_a(net.minecraft.particles.ParticleTypes.field_197624_q, sx, player.func_226278_cu_() + rng.nextDouble() * 3, sz,
                                    0.0, 0.01, 0.0);
                        }
                        for (int j = 0; j < 4; j++) {
                            world.func_195594_a(net.minecraft.particles.ParticleTypes.field_239820_at_,
                                    sx + rng.nextDouble(), player.func_226278_cu_() + 5 + rng.nextDouble() * 5, sz + rng.nextDouble(),
                                    (rng.nextDouble() - 0.5) * 0.15, -0.32, (rng.nextDouble() - 0.5) * 0.15);
                        }
                    }
                }
            }
            default -> {
            }
        }
    }

    @SubscribeEvent
    public void onFogRender(net.minecraftforge.client.event.EntityViewRenderEvent.RenderFogEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        net.minecraft.client.world.ClientWorld world = mc.field_71441_e;
        if (world == null) return;

        // Vanilla fog is left as it is when the player's block has no sky light.
        if (mc.field_71439_g != null && world.func_226658_a_(LightType.SKY, mc.field_71439_g.func_233580_cy_()) <= 0) {
            return;
        }

        InternalSeason season = SeasonManager.getClientCurrentSeason();
        // In SUMMER, fog is changed only while func_72896_J is true; other seasons go on to the
        // rain-strength check.
        if (season == InternalSeason.SUMMER && !world.func_72896_J()) return;

        float partial = (float) event.getRenderPartialTicks();
        float rain = world.func_72867_j(partial);
        // Rain strength of 0.1 or less leaves the fog unchanged.
        if (rain <= 0.1f) return;

        float farPlane = event.getFarPlaneDistance();
        float targetStart, targetEnd;

        // There are three bands, measured as fractions of the far plane. With a far plane of 192:
        // when func_72911_I is true, fog spans 9.6 to 48; with rain above 0.7, it spans 38.4 to
        // 115.2; otherwise it spans 115.2 to 182.4.
        if (world.func_72911_I()) {

            targetStart = farPlane * 0.05f;
            targetEnd = farPlane * 0.25f;
        } else if (rain > 0.7f) {

            targetStart = farPlane * 0.2f;
            targetEnd = farPlane * 0.6f;
        } else {

            targetStart = farPlane * 0.6f;
            targetEnd = farPlane * 0.95f;
        }

        RenderSystem.fogStart(targetStart);
        RenderSystem.fogEnd(targetEnd);
        RenderSystem.fogMode(GlStateManager.FogMode.LINEAR);

        RenderSystem.setupNvFogDistance();
    }

    @SubscribeEvent
    public void onFogColor(net.minecraftforge.client.event.EntityViewRenderEvent.FogColors event) {
        Minecraft mc = Minecraft.func_71410_x();
        net.minecraft.client.world.ClientWorld world = mc.field_71441_e;
        if (world == null) return;

        if (mc.field_71439_g != null && world.func_226658_a_(LightType.SKY, mc.field_71439_g.func_233580_cy_()) <= 0) {
            return;
        }

        // Uses the client's own partial tick, since this event type supplies none here.
        float rain = world.func_72867_j(mc.func_184121_ak());

        if (rain <= 0.1f) return;

        float r = event.getRed();
        float g = event.getGreen();
        float b = event.getBlue();

        // Each channel moves toward grey-blue (0.55, 0.6, 0.65) by rain × 0.4, or by rain × 0.6
        // when func_72911_I is true. With rain 1 and red 0.2, red becomes 0.2 + 0.35 × 0.4 = 0.34.
        float factor = rain * 0.4f;
        if (world.func_72911_I()) {
            factor = rain * 0.6f;
        }

        event.setRed(r + (0.55f - r) * factor);
        event.setGreen(g + (0.6f - g) * factor);
        event.setBlue(b + (0.65f - b) * factor);
    }
}
