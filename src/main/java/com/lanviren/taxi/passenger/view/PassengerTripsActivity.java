package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.ValueFormatter;
import app.holder.CallbackAdapter;
import app.inject.ComponentResolver;
import app.inject.HeaderItem;
import app.inject.TripsBinding;
import app.inject.TripsView;
import app.payment.TripsPresenter;
import app.rx.MainSchedulers;
import app.strings.LocalizedStrings;
import app.util.LoadResult;
import app.widget.ListWidget;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import app.inject.ListItem;

import items.PaymentItemHolder;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import locator.Components;
import locator.ServiceLocator;

import model.Money;
import model.PlaceAddress;

import screens.TripsCommand;

import uiutils.ActivityUtils;

import widgets.TripList;

/** The trips screen: the list of past trips, bound through ComponentResolver kind 0. */
public class PassengerTripsActivity extends BaseActivity {
    public final Lazy<View> tripList = LazyKt.lazy(() -> findViewById(R.id.passenger_trips_list));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setLayout(this, R.layout.passenger_trips);
        // The trips screen the side menu opened this for: its sections are rows of the list; a tapped row and the list's end go back to it.
        if (!(hostedScreen instanceof TripsPresenter)) {
            return;
        }
        TripsPresenter screen = (TripsPresenter) hostedScreen;
        TripList trips = ((TripsBinding) ((TripsView) screen.view).binding).list;
        ListWidget list = (ListWidget) new ComponentResolver(0).apply(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        screen.disposables.add(screen.commandStream.filter(command -> ((Object[]) command)[0] == TripsCommand.SHOW_TRIPS)
                .observeOn(MainSchedulers.mainThread).subscribe(command -> list.setAdapter(new Rows((List) ((Object[]) command)[1], trips))));
        screen.start();
        screen.onAttach();
    }

    /**
     * The sections' trips as rows under each section's header (its title bound by a CallbackAdapter over the app's texts),
     * each trip showing its date and time, pickup -> destination, its price and, when cancelled, the app's cancelled text; a
     * tapped trip goes to the list's item handler, the last row shown to its paging handler.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Each row's section, its position in it (-1 for the section's header) and its ListItem (the trip's status, prices, time and
         * route) or HeaderItem.
         */
        final List<Object[]> rows = new ArrayList<>();
        final TripList trips;
        final LocalizedStrings texts = (LocalizedStrings) Components.INSTANCE.get(ServiceLocator.class).texts();
        final CallbackAdapter headers = new CallbackAdapter(texts, 0);

        Rows(List sections, TripList trips) {
            this.trips = trips;
            for (int section = 0; section < sections.size(); section++) {
                rows.add(new Object[]{section, -1, ((LoadResult) sections.get(section)).first});
                List items = (List) ((LoadResult) sections.get(section)).second;
                for (int position = 0; position < items.size(); position++) {
                    rows.add(new Object[]{section, position, items.get(position)});
                }
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        /** A section's header (0) or a trip (1). */
        @Override
        public int getItemViewType(int position) {
            return rows.get(position)[2] instanceof HeaderItem ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(viewType == 0 ? new TextView(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_trips_row, parent, false)) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row[2] instanceof HeaderItem) {
                headers.bind((HeaderItem) row[2], new rows.HeaderRow(new widgets.PaymentCard((TextView) holder.itemView)));
                holder.itemView.setOnClickListener(null);
                return;
            }
            ListItem trip = (ListItem) row[2];
            View item = holder.itemView;
            Money price = trip.second != null ? trip.second : trip.first;
            // the time is 0 while the trip has none; the pickup is null while unknown
            ((TextView) item.findViewById(R.id.trips_row_time)).setText(trip.timestamp == 0 ? ""
                    : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(trip.timestamp)));
            ((TextView) item.findViewById(R.id.trips_row_route))
                    .setText(trip.left == null ? "" : place(trip.left) + " -> " + place(trip.right));
            ((TextView) item.findViewById(R.id.trips_row_price)).setText(price != null ? ValueFormatter.format(price) : "");
            // cancellations have negative status codes
            ((TextView) item.findViewById(R.id.trips_row_status))
                    .setText(trip.model != null && trip.model.code < 0 ? texts.getCancelledStatus() : "");
            holder.itemView.setOnClickListener(view -> ((Consumer) trips.itemHandler).accept(new PaymentItemHolder((Integer) row[0], (Integer) row[1])));
            if (position == rows.size() - 1) {
                ((Runnable) trips.pagingHandler).run();
            }
        }

        /** A found address as its text, or as its point where it has none. */
        private static String place(PlaceAddress address) {
            return address.formattedAddress != null ? address.formattedAddress
                    : address.coordinates.latitude + ", " + address.coordinates.longitude;
        }
    }
}
