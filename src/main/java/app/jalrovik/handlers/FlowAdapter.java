/*
 * A Flow with two modes chosen by the constructor. One forwards an upstream flow, handing it a
 * FlowCollectorWrapper around the caller's collector. The other emits its stored value once.
 * collect returns COROUTINE_SUSPENDED when the inner call suspends and Unit otherwise, whatever
 * else that call returned.
 */
package app.jalrovik.handlers;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowAdapter implements Flow {
   // 0: forwards an upstream flow through a wrapper; 1: emits the stored value once
   public final int mode;
   public final Object source;

   public FlowAdapter() {
        mode = 1;
        // The value emitted is always the empty list.
        source = EmptyList.INSTANCE;
   }

   public FlowAdapter(Flow source) {
        mode = 0;
        this.source = source;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
        switch (mode) {
              case 0:
                     // The wrapper sits between upstream and the caller's collector, so every
                     // upstream value passes through it first.
                     FlowCollectorWrapper wrapper = new FlowCollectorWrapper(collector);

                     Flow upstream = (Flow) source;
                     Object collected = upstream.collect(wrapper, continuation);
                     return collected != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : collected;

              default:
                     Object emitted = collector.emit(source, continuation);
                     return emitted != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : emitted;
        }
   }
}
