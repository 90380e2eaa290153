// Stand-in for Minecraft 1.16.5's net.minecraft.entity.EntityType (plain working subset for the ElveTia mod).
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

/**
 * Defines the entity types the mod uses, registered under the minecraft namespace when the class
 * loads. Each holds only a factory, a spawn category and a box height, while vanilla types also
 * carry width, tracking range and other settings.
 */
public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private static final EntityClassification MONSTER = EntityClassification.MONSTER, CREATURE = EntityClassification.CREATURE;

    /**
     * Most types here build a shared generic class, unlike vanilla, where each has its own entity
     * class. A wolf, pig or cow is a plain AnimalEntity, and a spider, witch or silverfish is a
     * plain MonsterEntity.
     */
    public static final EntityType<AnimalEntity> field_200724_aC = register("wolf", AnimalEntity::new, CREATURE, 0.85F);
    public static final EntityType<AnimalEntity> field_200736_ab = register("rabbit", AnimalEntity::new, CREATURE, 0.5F);
    public static final EntityType<AnimalEntity> field_200737_ac = register("sheep", AnimalEntity::new, CREATURE, 1.3F);
    public static final EntityType<AnimalEntity> field_200762_B = register("horse", AnimalEntity::new, CREATURE, 1.6F);
    public static final EntityType<AnimalEntity> field_200784_X = register("pig", AnimalEntity::new, CREATURE, 0.9F);
    public static final EntityType<AnimalEntity> field_200786_Z = register("polar_bear", AnimalEntity::new, CREATURE, 1.4F);
    public static final EntityType<AnimalEntity> field_200795_i = register("chicken", AnimalEntity::new, CREATURE, 0.7F);
    public static final EntityType<AnimalEntity> field_200796_j = register("cow", AnimalEntity::new, CREATURE, 1.4F);
    public static final EntityType<AnimalEntity> field_200798_l = register("donkey", AnimalEntity::new, CREATURE, 1.5F);
    public static final EntityType<AnimalEntity> field_220356_B = register("fox", AnimalEntity::new, CREATURE, 0.7F);
    public static final EntityType<AnimalEntity> field_226289_e_ = register("bee", AnimalEntity::new, CREATURE, 0.6F);
    public static final EntityType<ZombieEntity> field_200725_aD = register("zombie", ZombieEntity::new, MONSTER, 1.95F);
    public static final EntityType<ZombieEntity> field_200727_aF = register("zombie_villager", ZombieEntity::new, MONSTER, 1.95F);
    public static final EntityType<ZombieEntity> field_200763_C = register("husk", ZombieEntity::new, MONSTER, 1.95F);
    public static final EntityType<ZombieEntity> field_204724_o = register("drowned", ZombieEntity::new, MONSTER, 1.95F);
    public static final EntityType<SkeletonEntity> field_200741_ag = register("skeleton", SkeletonEntity::new, MONSTER, 1.99F);
    public static final EntityType<StrayEntity> field_200750_ap = register("stray", StrayEntity::new, MONSTER, 1.99F);
    public static final EntityType<MonsterEntity> field_200740_af = register("silverfish", MonsterEntity::new, MONSTER, 0.3F);
    public static final EntityType<MonsterEntity> field_200748_an = register("spider", MonsterEntity::new, MONSTER, 0.9F);
    public static final EntityType<MonsterEntity> field_200794_h = register("cave_spider", MonsterEntity::new, MONSTER, 0.5F);
    public static final EntityType<MonsterEntity> field_200759_ay = register("witch", MonsterEntity::new, MONSTER, 1.95F);
    public static final EntityType<SlimeEntity> field_200743_ai = register("slime", SlimeEntity::new, MONSTER, 2.04F);
    public static final EntityType<PhantomEntity> field_203097_aH = register("phantom", PhantomEntity::new, MONSTER, 0.5F);
    /**
     * Bat, squid and the fish are plain MobEntity here, so checks for their vanilla classes, such
     * as WaterMobEntity, never match them.
     */
    public static final EntityType<MobEntity> field_200791_e = register("bat", MobEntity::new, EntityClassification.AMBIENT, 0.9F);
    public static final EntityType<MobEntity> field_200749_ao = register("squid", MobEntity::new, EntityClassification.WATER_CREATURE, 0.8F);
    public static final EntityType<MobEntity> field_203780_j = register("cod", MobEntity::new, EntityClassification.WATER_AMBIENT, 0.3F);
    public static final EntityType<MobEntity> field_203778_ae = register("salmon", MobEntity::new, EntityClassification.WATER_AMBIENT, 0.4F);
    public static final EntityType<MobEntity> field_204262_at = register("tropical_fish", MobEntity::new, EntityClassification.WATER_AMBIENT, 0.4F);
    public static final EntityType<VillagerEntity> field_200756_av = register("villager", VillagerEntity::new, EntityClassification.MISC, 1.95F);
    public static final EntityType<ItemEntity> field_200765_E = register("item", ItemEntity::new, EntityClassification.MISC, 0.25F);
    /** PLAYER: players are made by the host, not by create(World). */
    public static final EntityType<PlayerEntity> field_200729_aH = register("player", null, EntityClassification.MISC, 1.8F);

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    @Nullable private final IFactory<T> factory;
    private final EntityClassification classification;
    private final float height;

    public EntityType(@Nullable IFactory<T> factory, EntityClassification classification, float height) {
        this.factory = factory;
        this.classification = classification;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, @Nullable IFactory<T> factory,
                                                            EntityClassification classification, float height) {
        EntityType<T> type = new EntityType<>(factory, classification, height);
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.ENTITIES.register(id, type);
        if (type.getRegistryName() == null) type.setRegistryName(id);
        return type;
    }

    /** create: a new entity of this type in the world, not yet added to it; null if this type cannot be made. */
    @Nullable public T func_200721_a(World world) { return factory == null ? null : factory.create(this, world); }

    /** getClassification: the spawn category. */
    public EntityClassification func_220339_d() { return classification; }

    /** getHeight of the entity's box. */
    public float func_220345_k() { return height; }

    @Override public String toString() { return String.valueOf(getRegistryName()); }
}
