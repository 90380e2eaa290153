// Stand-in for Forge 36's net.minecraftforge.event.entity.living.BabyEntitySpawnEvent (two mobs bred a baby).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class BabyEntitySpawnEvent extends Event {
    private final MobEntity parentA;
    private final MobEntity parentB;
    private final PlayerEntity causedByPlayer;
    private AgeableEntity child;

    /** causedByPlayer: the player who fed the parents (their love cause), or null. */
    public BabyEntitySpawnEvent(MobEntity parentA, MobEntity parentB, AgeableEntity proposedChild, PlayerEntity causedByPlayer) {
        // The player arrives as an argument here, while Forge's event finds it itself from the
        // parents' love cause.
        this.parentA = parentA;
        this.parentB = parentB;
        this.child = proposedChild;
        this.causedByPlayer = causedByPlayer;
    }

    public MobEntity getParentA() { return parentA; }
    public MobEntity getParentB() { return parentB; }
    public PlayerEntity getCausedByPlayer() { return causedByPlayer; }
    public AgeableEntity getChild() { return child; }
    public void setChild(AgeableEntity proposedChild) { child = proposedChild; }
}
