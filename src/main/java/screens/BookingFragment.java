package screens;

import androidx.fragment.app.Fragment;

import flows.FlowRunner;

/** The booking screen; its flow runner takes the passenger through the booking steps. */
public final class BookingFragment extends Fragment {
    public final FlowRunner flowRunner = new FlowRunner();
}
