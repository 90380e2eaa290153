/*
 * Adds seasonal extra drops when a living entity dies on the server side and enableSeasonalLoot is
 * set. The entity's type is matched against a table for the current season, and each match makes
 * its own roll. A hit goes through drop, which appends a new ItemEntity at the entity's position
 * to the event's drop list, so the extras join the normal drops.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal loot modifiers.
 */
public class LootModificationHandler {

    @SubscribeEvent
    public void onLivingDrops(net.minecraftforge.event.entity.living.LivingDropsEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalLoot.get()) return;
        LivingEntity entity = event.getEntityLiving();
        World world = entity.field_70170_p;
        if (world.func_201670_d()) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        EntityType<?> entityType = entity.func_200600_R();
        // The position is read once before the switch, so every extra stack from this death
        // appears at the same point.
        double x = entity.func_226277_ct_();
        double y = entity.func_226278_cu_();
        double z = entity.func_226281_cx_();

        // No entity type appears twice within one season's table, so a single death gets at most
        // one extra stack.
        switch (season) {
            case SPRING:
                // Entries roll 1 in 3 unless noted; 1 + nextInt(2) gives 1 or 2 items and 1 +
                // nextInt(3) gives 1 to 3.
                if (entityType == EntityType.field_200737_ac && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_221603_aE, 1 + world.field_73012_v.nextInt(2));
                }
                if (entityType == EntityType.field_200795_i && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151110_aK, 1 + world.field_73012_v.nextInt(3));
                }
                break;

            case SUMMER:
                if (entityType == EntityType.field_200736_ab && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_179555_bs, 1);
                }
                // This entry rolls 1 in 4.
                if (entityType == EntityType.field_200796_j && world.field_73012_v.nextInt(4) == 0) {
                    drop(event, world, x, y, z, Items.field_151116_aA, 1);
                }
                break;

            case AUTUMN:
                if (entityType == EntityType.field_200796_j && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151082_bd, 1);
                }
                if (entityType == EntityType.field_200784_X && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151147_al, 1);
                }
                if (entityType == EntityType.field_200737_ac && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_179561_bm, 1);
                }
                if (entityType == EntityType.field_200748_an && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151007_F, 1 + world.field_73012_v.nextInt(2));
                }
                // These two entity types share one entry and one roll.
                if ((entityType == EntityType.field_200741_ag || entityType == EntityType.field_200750_ap)
                        && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151103_aS, 1 + world.field_73012_v.nextInt(2));
                }
                break;

            case WINTER:
                // Winter gives this type the same item as summer, but 1 or 2 at a time instead of
                // 1.
                if (entityType == EntityType.field_200736_ab && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_179555_bs, 1 + world.field_73012_v.nextInt(2));
                }
                // This entry rolls 1 in 4.
                if (entityType == EntityType.field_200786_Z && world.field_73012_v.nextInt(4) == 0) {
                    drop(event, world, x, y, z, Items.field_196086_aW, 1);
                }
                if (entityType == EntityType.field_200796_j && world.field_73012_v.nextInt(3) == 0) {
                    drop(event, world, x, y, z, Items.field_151116_aA, 1);
                }
                break;
        }
    }

    /**
     * The stack count is used as given; every caller in this class passes 1 to 3.
     */
    private void drop(net.minecraftforge.event.entity.living.LivingDropsEvent event, World world, double x, double y, double z, Item item, int count) {
        event.getDrops().add(new ItemEntity(world, x, y, z, new ItemStack(item, count)));
    }
}
