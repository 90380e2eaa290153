// Stand-in for Minecraft 1.16.5's net.minecraft.entity.Entity (plain working subset for the ElveTia mod).
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ITag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class Entity {
    private final EntityType<?> type;
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    protected UUID entityUniqueID = UUID.randomUUID();
    private double posX, posY, posZ;
    private double motionX, motionY, motionZ;
    private boolean sprinting;
    private boolean swimming;
    private boolean removed;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
    }

    /** getType */
    public EntityType<?> func_200600_R() { return type; }
    /** getUniqueID */
    public UUID func_110124_au() { return entityUniqueID; }
    /** Forge: data kept with the entity for mods. */
    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    public double func_226277_ct_() { return posX; }
    public double func_226278_cu_() { return posY; }
    public double func_226281_cx_() { return posZ; }
    /** getPosition: the block holding the entity's feet. */
    public BlockPos func_233580_cy_() {
        return new BlockPos((int) Math.floor(posX), (int) Math.floor(posY), (int) Math.floor(posZ));
    }

    /** Host-side: moves the entity. */
    public void setPos(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    /** setLocationAndAngles */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        setPos(x, y, z);
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    /** getHorizontalFacing: the compass direction of the yaw (0 = south, 90 = west). */
    public Direction func_174811_aO() {
        return switch ((int) Math.floor(field_70177_z / 90.0 + 0.5) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }

    /** setMotion in blocks per tick */
    public void func_213293_j(double x, double y, double z) {
        motionX = x;
        motionY = y;
        motionZ = z;
    }

    /** getMotion */
    public Vector3d func_213322_ci() { return new Vector3d(motionX, motionY, motionZ); }

    /** getEyeHeight: 85% of the entity's height. */
    public float func_70047_e() { return type.func_220345_k() * 0.85F; }

    public boolean func_70051_ag() { return sprinting; }
    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    /** isSwimming: sprinting with the eyes under water (updated each tick). */
    public boolean func_203007_ba() { return swimming; }

    /** isInWaterOrBubbleColumn: the block at the feet holds water (bubble columns hold water too). */
    public boolean func_203005_aq() {
        return field_70170_p.func_204610_c(func_233580_cy_()).func_206884_a(FluidTags.field_206959_a);
    }

    /** areEyesInFluid: the eyes are below the surface of a fluid of the tag. */
    public boolean func_208600_a(ITag<Fluid> tag) {
        double eyeY = posY + func_70047_e();
        BlockPos eyePos = new BlockPos((int) Math.floor(posX), (int) Math.floor(eyeY), (int) Math.floor(posZ));
        FluidState fluid = field_70170_p.func_204610_c(eyePos);
        return fluid.func_206884_a(tag) && eyeY < eyePos.func_177956_o() + fluid.func_215679_a(field_70170_p, eyePos);
    }

    /** isSpectator */
    public boolean func_175149_v() { return false; }

    /** getPermissionLevel: plain entities have none. */
    public int getPermissionLevel() { return 0; }

    /** hasPermissionLevel */
    public boolean func_211513_k(int level) { return getPermissionLevel() >= level; }

    /** sendMessage: plain entities ignore messages. */
    public void func_145747_a(ITextComponent component, UUID senderUUID) {
    }

    /** attackEntityFrom: plain entities take no damage. */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    /** isAlive */
    public boolean func_70089_S() { return !removed; }

    /** remove: marks the entity for removal from its world. */
    public void func_70106_y() { removed = true; }

    /** Host-side: one game tick. Moves by the motion (no collisions; it slows by ground friction) and updates swimming. */
    public void tick() {
        setPos(posX + motionX, posY, posZ + motionZ);
        motionX *= 0.546;
        motionZ *= 0.546;
        motionY = 0;
        if (Math.abs(motionX) < 0.003) motionX = 0;
        if (Math.abs(motionZ) < 0.003) motionZ = 0;
        swimming = sprinting && func_208600_a(FluidTags.field_206959_a);
    }

    @Override public String toString() {
        return String.format("%s[%.1f, %.1f, %.1f]", type, posX, posY, posZ);
    }
}
