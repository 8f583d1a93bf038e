package screens;

import androidx.fragment.app.Fragment;

/** The contact picker screen. */
public final class ContactsFragment extends Fragment {
    public ContactRepository contactRepository;
}
