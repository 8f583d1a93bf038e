package com.lanviren.taxi.passenger.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.ValueFormatter;
import app.inject.ComponentResolver;
import app.inject.TripsBinding;
import app.inject.TripsView;
import app.payment.TripsPresenter;
import app.rx.MainSchedulers;
import app.util.LoadResult;
import app.widget.ListWidget;

import base.BaseActivity;

import com.lanviren.taxi.android.R;

import app.inject.ListItem;

import items.PaymentItemHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import model.Money;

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
     * each trip showing its price; a tapped trip goes to the list's item handler, the last row shown to its paging handler.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Each row's section, its position in it (-1 for the section's header) and its ListItem (the trip's status, price and shown price) or HeaderItem. */
        final List<Object[]> rows = new ArrayList<>();
        final TripList trips;
        final app.holder.CallbackAdapter headers = new app.holder.CallbackAdapter(
                locator.Components.INSTANCE.get(locator.ServiceLocator.class).texts(), 0);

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

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row[2] instanceof app.inject.HeaderItem) {
                headers.bind((app.inject.HeaderItem) row[2], new rows.HeaderRow(new widgets.PaymentCard((TextView) holder.itemView)));
                holder.itemView.setOnClickListener(null);
                return;
            }
            ListItem trip = (ListItem) row[2];
            Money price = trip.second != null ? trip.second : trip.first;
            ((TextView) holder.itemView).setText(price != null ? ValueFormatter.format(price) : String.valueOf(trip.model));
            holder.itemView.setOnClickListener(view -> ((Consumer) trips.itemHandler).accept(new PaymentItemHolder((Integer) row[0], (Integer) row[1])));
            if (position == rows.size() - 1) {
                ((Runnable) trips.pagingHandler).run();
            }
        }
    }
}
