// Stand-in for the card scanner's camera screen base (Stripe camera-core is not on the class path):
// a plain activity; the scanner's preferences are built from its application context.
package scan;

import android.app.Activity;

public class CameraScanActivity extends Activity {
}
