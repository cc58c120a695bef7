/*
 * Forwards each value an upstream flow emits to the wrapped collector, as a suspending call run in
 * two steps: step 0 sends the value on, step 1 finishes after the wrapped collector resumes; the
 * result is Unit or the suspension marker.
 */
package app.jalrovik.handlers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that FlowAdapter puts between an upstream flow and the real collector: every value is
 * handed on to the wrapped collector. emit resumes through EmitContinuation.
 */
public final class FlowCollectorWrapper implements FlowCollector {
   public final FlowCollector collector;

   public FlowCollectorWrapper(FlowCollector collector) {
      this.collector = collector;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
      EmitContinuation state;
      // A continuation of this type with label's sign bit set is a resumption of an earlier
      // suspended emit, so the bit is cleared to restore its step; any other continuation gets a
      // fresh state wrapped around it.
      if (continuation instanceof EmitContinuation && (((EmitContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         state = (EmitContinuation) continuation;
         state.label -= Integer.MIN_VALUE;
      } else {
         state = new EmitContinuation(this, continuation);
      }
      switch (state.label) {
         case 0:
            ResultKt.throwOnFailure(state.result);
            // Label becomes 1 before the call, so a resume after suspension lands in case 1, which
            // only rethrows a failure.
            state.label = 1;
            if (collector.emit(value, state) == CoroutineSingletons.COROUTINE_SUSPENDED) {
               return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            break;
         case 1:
            ResultKt.throwOnFailure(state.result);
            break;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return Unit.INSTANCE;
   }
}
