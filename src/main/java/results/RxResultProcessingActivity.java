package results;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import contracts.ResultContracts;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Pair;

/** An activity that delivers the results of its registered activity-result contracts as Observables. */
public abstract class RxResultProcessingActivity extends AppCompatActivity {

    /** For each registered contract: the stream of its results and the launcher that starts it. */
    public final Map<ActivityResultContract<?, ?>, Pair<Observable<?>, ActivityResultLauncher<?>>> resultContracts =
            new HashMap<>();

    {
        // Registered while the activity is being constructed, as registerForActivityResult requires.
        PublishSubject<ActivityResult> results = PublishSubject.create();
        ActivityResultLauncher<IntentSenderRequest> launcher =
                registerForActivityResult(ResultContracts.intentSenderContract, results::onNext);
        resultContracts.put(ResultContracts.intentSenderContract, new Pair<>(results, launcher));
    }
}
