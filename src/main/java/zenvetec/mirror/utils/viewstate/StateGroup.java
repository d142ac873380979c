/*
 * Keeps one list of view actions per enum constant and replays the list of whichever constant
 * becomes current. The previous state's actions are not undone, so each state's list must set
 * every view it affects.
 */
package zenvetec.mirror.utils.viewstate;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class StateGroup<E extends Enum<E>> {
    protected final Map<E, List<ViewsAction>> viewsByState;

    private E state;

    public StateGroup(Class<E> e) {
        // Every constant gets its own list up front, so a lookup by any non-null state finds a
        // list.
        viewsByState = new EnumMap<>(e);
        for (E v : e.getEnumConstants()) {
            viewsByState.put(v, new ArrayList<ViewsAction>());
        }
    }

    public void setState(E state) {
        // Selecting the current state again applies nothing.
        if (this.state == state) {
            return;
        }
        this.state = state;
        for (ViewsAction action : currentViews()) {
            action.applyAll();
        }
    }

    public void register(E state, ViewsAction action) {
        viewsByState.get(state).add(action);
        // An action added to the current state takes effect at once instead of waiting for the
        // next switch.
        if (state == getState()) {
            action.applyAll();
        }
    }

    public void clear2() {
        for (Map.Entry<E, List<ViewsAction>> entry : viewsByState.entrySet()) {
            entry.getValue().clear();
        }
    }

    protected List<ViewsAction> currentViews() {
        return getState() == null ? new ArrayList<ViewsAction>() : viewsByState.get(getState());
    }

    protected E getState() {
        return state;
    }
}
