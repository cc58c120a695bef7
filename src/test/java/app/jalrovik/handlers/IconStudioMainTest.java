/*
 * Checks FlowAdapter by collecting it into a list with a blocking coroutine. An adapter built on
 * an upstream flow must replay that flow's values in order, and one built with no source must emit
 * a single empty list.
 */
package app.jalrovik.handlers;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;

/** The icon studio's flow plumbing: FlowAdapter forwards an upstream flow, or emits the empty list once. */
public class IconStudioMainTest {
    @SuppressWarnings("unchecked")
    private static List<Object> collect(Flow flow) throws InterruptedException {
        // runBlocking drives the suspending toList on the calling thread, so each test has the
        // whole emission sequence before it asserts.
        return (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(flow, new ArrayList<>(), cont));
    }

    @Test
    public void upstreamValuesPassThroughTheWrapperInOrder() throws InterruptedException {
        assertEquals(Arrays.asList(1, 2, 3), collect(new FlowAdapter(FlowKt.flowOf(1, 2, 3))));
    }

    @Test
    public void noSourceEmitsTheEmptyListOnce() throws InterruptedException {
        assertEquals(Collections.singletonList(Collections.emptyList()), collect(new FlowAdapter()));
    }
}
