// Stand-in for Forge EventBus's net.minecraftforge.eventbus.api.SubscribeEvent (marks listener methods for IEventBus.register).
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SubscribeEvent {
    EventPriority priority() default EventPriority.NORMAL;
    boolean receiveCanceled() default false;
}
