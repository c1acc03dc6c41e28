/*
 * Drives a fixed sequence of delivery-completion screens for one order update and target status.
 * The Builder decides whether the signature, duration-code and note steps are included, then
 * always appends mark delivered and return to main. Each step is a lambda that calls the navigator
 * with this chain, so that screen can read the update, status and photo and advance the chain. A
 * list iterator over a private copy of the steps holds the position shared by next, previous and
 * isLast.
 */
package com.lannoren.wms.ui.delivery;

import com.lannoren.wms.data.models.DeliveryOrderUpdate;
import com.lannoren.wms.data.models.DeliveryOrderUpdate.StatusType;
import com.lannoren.wms.data.models.PhotoUpdate;
import com.lannoren.wms.ui.INavigator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class DeliveryChain {
    private final DeliveryOrderUpdate update;
    private final StatusType status;
    private final PhotoUpdate photoConfirmation;
    private final ListIterator<Action> actionsIterator;

    private DeliveryChain(DeliveryOrderUpdate update, StatusType status, PhotoUpdate photoConfirmation, ActionsProvider actionsProvider) {
        this.update = update;
        this.status = status;
        this.photoConfirmation = photoConfirmation;
        // The provider receives this chain while the constructor is still running; the Builder's
        // steps only capture the reference and use it later, when next runs them.
        Collection<Action> list = actionsProvider.provide(this);
        this.actionsIterator = new LinkedList<>(list).listIterator();
    }

    public DeliveryOrderUpdate getDeliveryOrderUpdate() {
        return update;
    }

    public StatusType getStatus() {
        return status;
    }

    public PhotoUpdate getPhotoConfirmation() {
        return photoConfirmation;
    }

    /**
     * Runs the step under the cursor and moves past it; once every step has run, it does nothing.
     */
    public void next(){
        if (actionsIterator.hasNext())
             actionsIterator.next().execute();
    }

    /**
     * Moves back one place without running anything, so the following next re-runs the step just
     * passed; e.g. after steps 1 and 2 have run, previous then next runs step 2 again.
     */
    public void previous(){
        if (actionsIterator.hasPrevious())
            actionsIterator.previous();
    }

    /**
     * Becomes true as soon as the final step has been started by next, not before it runs.
     */
    public boolean isLast(){
        return !actionsIterator.hasNext();
    }

    //region Inner
    public interface Provider {
        DeliveryChain provide(INavigator navigator);
    }

    private interface ActionsProvider {
        Collection<Action> provide(DeliveryChain chain);
    }

    private interface Action {
        void execute();
    }

    public static class Builder {
        private boolean showSignature;
        private boolean showDurationCodes;
        private boolean showAddNote;
        private StatusType status;
        private final DeliveryOrderUpdate update;
        private final INavigator navigator;
        private PhotoUpdate photoConfirmation;

        public Builder(DeliveryOrderUpdate update, INavigator navigator) {
            // The status is delivered unless setStatus overrides it.
            this.status = StatusType.STATUS_DELIVERED;
            this.update = update;
            this.navigator = navigator;

        }

        public Builder setSignatureRequired(boolean showSignature){
            this.showSignature=showSignature;
            return this;
        }

        public Builder setDurationCodeRequired(boolean showDurationCodes){
            this.showDurationCodes=showDurationCodes;
            return this;
        }

        public Builder setNoteRequired(boolean showAddNote){
            this.showAddNote=showAddNote;
            return this;
        }

        public Builder setStatus(StatusType status){
            this.status=status;
            return this;
        }

        public Builder setPhotoConfirmation(PhotoUpdate val){
            this.photoConfirmation=val;
            return this;
        }

        public DeliveryChain build() {
            return new DeliveryChain(update, status, photoConfirmation, chain -> makeSteps(chain));
        }

        /**
         * The order is fixed: signature, duration codes, note, mark delivered, main; e.g. with
         * only the note flag set, the chain is note, mark delivered, main.
         */
        private List<Action> makeSteps(DeliveryChain chain) {
            List<Action> steps = new ArrayList<>();
            if (showSignature)
                steps.add(() -> navigator.showSignatureWriter(chain));
            if (showDurationCodes)
                steps.add(() -> navigator.showDurationCodes(chain));
            if (showAddNote)
                steps.add(() -> navigator.showAddNote(chain));
            steps.add(() -> navigator.showMarkDelivered(chain));
            steps.add(navigator::showMain);

            return steps;
        }
    }
    //endregion
}
