/*
 * Client-only handlers that tint fog colour by season and time of day, and thicken fog in spring
 * rain and in autumn. Every change is scaled by SeasonManager.getSeasonTransitionStrength, so a
 * blend of 0 leaves vanilla values unchanged.
 */
package com.elvetia.client;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.LightType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
public class SkyColorHandler {

    @SubscribeEvent
    public void onFogColor(EntityViewRenderEvent.FogColors event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null || mc.field_71439_g == null) return;

        InternalSeason season = SeasonManager.getClientCurrentSeason();

        float blend = SeasonManager.getSeasonTransitionStrength(mc.field_71441_e);

        // Time of day is bucketed within one 24000-tick day; values of exactly 13500 or 22000 fall
        // in none of the three flags, so they count as daytime.
        long time = mc.field_71441_e.func_72820_D() % 24000;
        boolean isDawn = time > 22000 || time < 1000;
        boolean isDusk = time > 11500 && time < 13500;
        boolean isNight = time > 13500 && time < 22000;

        float r = event.getRed();
        float g = event.getGreen();
        float b = event.getBlue();

        switch (season) {

            case SPRING -> {

                // Channels are scaled by small factors and clamped to 0 to 1. For example, spring
                // green 0.5 at blend 1 becomes 0.54 in daytime, and then 0.594 at dawn.
                if (!isNight) {

                    g = Math.min(1.0f, g * (1.0f + 0.08f * blend));
                    b = Math.min(1.0f, b * (1.0f + 0.04f * blend));
                }

                if (isDawn) {

                    r = Math.min(1.0f, r * (1.0f + 0.05f * blend));
                    g = Math.min(1.0f, g * (1.0f + 0.1f * blend));
                }
            }

            case SUMMER -> {

                if (!isNight) {

                    r = Math.min(1.0f, r * (1.0f + 0.05f * blend));
                    g = Math.min(1.0f, g * (1.0f + 0.02f * blend));
                }

                if (isDusk) {

                    r = Math.min(1.0f, r * (1.0f + 0.15f * blend));
                    g = Math.min(1.0f, g * (1.0f + 0.05f * blend));
                    b = Math.max(0.0f, b * (1.0f - 0.1f * blend));
                }
            }

            case AUTUMN -> {

                if (!isNight) {

                    r = Math.min(1.0f, r * (1.0f + 0.12f * blend));
                    g = Math.min(1.0f, g * (1.0f + 0.04f * blend));
                    b = Math.max(0.0f, b * (1.0f - 0.12f * blend));
                }

                if (isDusk) {

                    r = Math.min(1.0f, r * (1.0f + 0.2f * blend));
                    g = Math.min(1.0f, g * (1.0f - 0.1f * blend));
                    b = Math.max(0.0f, b * (1.0f - 0.2f * blend));
                }
            }

            case WINTER -> {

                if (!isNight) {

                    r = Math.max(0.0f, r * (1.0f - 0.12f * blend));
                    g = Math.max(0.0f, g * (1.0f - 0.1f * blend));
                    b = Math.min(1.0f, b * (1.0f + 0.12f * blend));
                }

                if (isNight) {

                    g = Math.min(1.0f, g * (1.0f + 0.08f * blend));
                    b = Math.min(1.0f, b * (1.0f + 0.15f * blend));
                }

                // Applies only when func_72896_J and func_72911_I are both true and the player's
                // block has sky light.
                if (mc.field_71441_e.func_72896_J() && mc.field_71441_e.func_72911_I() && mc.field_71439_g != null && mc.field_71441_e.func_226658_a_(LightType.SKY, mc.field_71439_g.func_233580_cy_()) > 0) {
                    // 35% toward a white/gray fog, weighted by how strong the season blend is
                    float t = 0.35f * blend;

                    // With blend 1 and red 0.5, red becomes 0.5 + 0.35 × 0.35 = 0.6225.
                    r += (0.85f - r) * t;
                    g += (0.88f - g) * t;
                    b += (0.92f - b) * t;
                }
            }
            default -> {
            }
        }

        event.setRed(r);
        event.setGreen(g);
        event.setBlue(b);
    }

    @SubscribeEvent
    public void onFogDensity(EntityViewRenderEvent.FogDensity event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71441_e == null) return;

        InternalSeason season = SeasonManager.getClientCurrentSeason();
        float blend = SeasonManager.getSeasonTransitionStrength(mc.field_71441_e);
        float base = event.getDensity();

        switch (season) {
            case SPRING -> {

                if (mc.field_71441_e.func_72896_J()) {
                    event.setDensity(base * (1.0f + 0.15f * blend));
                    // Forge uses the density set here only when the event is cancelled. Without
                    // cancelling, spring and autumn fog would stay vanilla; for example, autumn
                    // base 0.1 at blend 1 becomes 0.11.
                    event.setCanceled(true);
                }
            }
            case AUTUMN -> {

                event.setDensity(base * (1.0f + 0.1f * blend));
                event.setCanceled(true);
            }
            default -> {
            }
        }
    }
}
