package event;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowPaiEntity;

/** A pai shown at position in the activity list has changed elsewhere; updated says whether to redraw it. */
public class ActiveUpdateEvent {
    private final boolean updated;
    private final int position;
    private final InfoFlowPaiEntity data;

    public ActiveUpdateEvent(boolean updated, int position, InfoFlowPaiEntity data) {
        this.updated = updated;
        this.position = position;
        this.data = data;
    }

    public boolean isUpdated() {
        return updated;
    }

    public int getPosition() {
        return position;
    }

    public InfoFlowPaiEntity getData() {
        return data;
    }
}
