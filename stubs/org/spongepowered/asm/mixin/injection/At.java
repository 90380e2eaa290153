// Stand-in for SpongePowered Mixin's org.spongepowered.asm.mixin.injection.At (where an injection goes, e.g. "HEAD").
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface At {
    String value();
}
