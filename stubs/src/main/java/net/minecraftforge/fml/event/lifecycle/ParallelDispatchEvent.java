// Stand-in for Forge's ParallelDispatchEvent: work enqueued here runs after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class ParallelDispatchEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }

    /** Runs the enqueued work in order; the launcher calls it once the event has been posted. */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
