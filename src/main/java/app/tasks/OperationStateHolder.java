/*
 * Keeps a current state in an observable holder and mirrors some states into a separate events
 * object; the constructor sends its initial state through setState like every later change.
 */
package app.tasks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q_2;

public final class OperationStateHolder implements r1.k_2 {
    public final q_2<r1.k_2.a_2> state = new q_2<>();
    public final c2.c_2<r1.k_2.a_2.c_2> events = new c2.c_2<>();

    public OperationStateHolder() {
        setState(r1.k_2.b);
    }

    public final void setState(r1.k_2.a_2 newState) {
        LiveData liveData = this.state;
        boolean postTask;
        // Only schedules a main-thread dispatch when no value is already pending.
        synchronized (liveData.a) {
            postTask = liveData.f == LiveData.k_3;
            liveData.f = newState;
        }
        if (postTask) {
            k.a_2.d().e(liveData.j);
        }
        // Only two kinds of state reach events: a c_2 state is passed whole to i, and an a_3 state
        // passes its field a to j. Any other state updates only the holder.
        if (newState instanceof r1.k_2.a_2.c_2) {
            this.events.i((r1.k_2.a_2.c_2) newState);
        } else if (newState instanceof r1.k_2.a_2.a_3) {
            this.events.j(((r1.k_2.a_2.a_3) newState).a);
        }
    }
}
