// Stand-in for SpongePowered Mixin's org.spongepowered.asm.mixin.injection.callback.CallbackInfo (handle passed to an injection).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private final String name;
    private final boolean cancellable;
    private boolean cancelled;

    public CallbackInfo(String name, boolean cancellable) {
        this.name = name;
        this.cancellable = cancellable;
    }

    public String getId() { return name; }
    public boolean isCancellable() { return cancellable; }
    public boolean isCancelled() { return cancelled; }

    /** Asks the target method to return right after the injection (only for cancellable injections). */
    public void cancel() {
        // Mixin throws CancellationException here, not IllegalStateException.
        if (!cancellable) throw new IllegalStateException("The call " + name + " is not cancellable.");
        cancelled = true;
    }
}
