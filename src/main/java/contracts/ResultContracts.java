package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/** The activity-result contracts screens register, shared so each is registered and looked up as one instance. */
public final class ResultContracts {
    /** Starts an IntentSender (e.g. the Play in-app update flow) and returns its ActivityResult. */
    public static final ActivityResultContracts.StartIntentSenderForResult intentSenderContract =
            new ActivityResultContracts.StartIntentSenderForResult();

    private ResultContracts() {
    }
}
