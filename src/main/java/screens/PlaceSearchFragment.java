package screens;

import androidx.fragment.app.Fragment;

import logging.Logger;

import places.Geocoder;

/** The place search screen; looks up the address of places chosen without one. */
public final class PlaceSearchFragment extends Fragment {
    public Geocoder geocoder;
    public final Logger logger = Logger.forClass(PlaceSearchFragment.class);
}
