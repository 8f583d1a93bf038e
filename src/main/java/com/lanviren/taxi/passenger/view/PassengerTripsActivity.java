package com.lanviren.taxi.passenger.view;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.booking.AddressFormatter;
import app.booking.SwitchingCallback;
import app.holder.CallbackAdapter;
import app.inject.ComponentResolver;
import app.inject.HeaderItem;
import app.inject.TripsBinding;
import app.inject.TripsView;
import app.messages.OrderStatus;
import app.payment.TripsPresenter;
import app.rx.MainSchedulers;
import app.strings.LocalizedStrings;
import app.util.LoadResult;
import app.widget.ListWidget;

import base.BaseActivity;

import binders.ResourceBinder;

import com.lanviren.taxi.android.R;

import items.PaymentItemHolder;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import kotlin.Lazy;
import kotlin.LazyKt;

import labelviews.LabelView;

import locator.Components;
import locator.ServiceLocator;

import orderhistory.OrderHistoryAdapter;

import orderres.OrderResources;

import orders.OrderStatuses;

import orderviews.MapPreview;
import orderviews.OrderItemViewHolder;

import rows.HeaderRow;

import screens.TripsCommand;

import uiutils.ActivityUtils;

import widgets.PaymentCard;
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
                .observeOn(MainSchedulers.mainThread).subscribe(command -> list.setAdapter(new Rows((List) ((Object[]) command)[1], trips,
                        link -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)))))));
        screen.start();
        screen.onAttach();
    }

    /**
     * The sections' trips as rows under each section's header (its title bound by a CallbackAdapter over the app's texts), each
     * trip bound by the order history's row binder (SwitchingCallback 18) over the device's formats and the app's texts: when it
     * was made (booked ahead: its pickup time), its pickup and destination, its price or status (the app's getCancelledStatus for a
     * cancellation, driverAssigned for a trip booked ahead whose driver is assigned) and its payment link's action; a tapped trip
     * goes to the list's item handler, the last row shown to its paging handler.
     */
    static final class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Each row's section, its position in it (-1 for the section's header) and its ListItem (a trip) or HeaderItem. */
        final List<Object[]> rows = new ArrayList<>();
        final TripList trips;
        final LocalizedStrings texts = (LocalizedStrings) Components.INSTANCE.get(ServiceLocator.class).texts();
        final CallbackAdapter headers = new CallbackAdapter(texts, 0);
        final SwitchingCallback binder;

        Rows(List sections, TripList trips, Consumer<String> linkClicks) {
            this.trips = trips;
            for (int section = 0; section < sections.size(); section++) {
                rows.add(new Object[]{section, -1, ((LoadResult) sections.get(section)).first});
                List items = (List) ((LoadResult) sections.get(section)).second;
                for (int position = 0; position < items.size(); position++) {
                    rows.add(new Object[]{section, position, items.get(position)});
                }
            }
            Map<OrderStatus, String> statuses = new EnumMap<>(OrderStatus.class);
            for (OrderStatus cancelled : OrderStatuses.CANCELLED) {
                statuses.put(cancelled, texts.getCancelledStatus());
            }
            statuses.put(OrderStatus.FINISHED_UNPAID, texts.notPaidLabel());
            statuses.put(OrderStatus.ASSIGNED, texts.driverAssigned()); // the mark of a trip booked ahead whose driver is assigned
            OrderHistoryAdapter history = new OrderHistoryAdapter(new ResourceBinder.Formatters(texts::estimatedFare,
                    Locale.getDefault()), new AddressFormatter(null), statuses, linkClicks);
            binder = new SwitchingCallback(18, history, new OrderResources() {
                @Override
                public String actionLabel() {
                    return texts.getPaymentLabel();
                }

                @Override
                public int actionIcon() {
                    return 0;
                }
            });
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
            if (viewType == 0) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.passenger_trips_row, parent, false);
            // the row's views as the binder reads them; the row fades in once its (viewless) preview is ready
            row.setTag(new OrderItemViewHolder(row, label(row, R.id.trips_row_status), label(row, R.id.trips_row_time),
                    label(row, R.id.trips_row_pickup), label(row, R.id.trips_row_destination), label(row, R.id.trips_row_action),
                    new MapPreview(), ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f)));
            return new RecyclerView.ViewHolder(row) { };
        }

        private static LabelView label(View row, int id) {
            return new LabelView(row.findViewById(id));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object[] row = rows.get(position);
            if (row[2] instanceof HeaderItem) {
                headers.bind((HeaderItem) row[2], new HeaderRow(new PaymentCard((TextView) holder.itemView)));
                holder.itemView.setOnClickListener(null);
                return;
            }
            binder.bind(row[2], (OrderItemViewHolder) holder.itemView.getTag());
            holder.itemView.setOnClickListener(view -> ((Consumer) trips.itemHandler).accept(new PaymentItemHolder((Integer) row[0], (Integer) row[1])));
            if (position == rows.size() - 1) {
                ((Runnable) trips.pagingHandler).run();
            }
        }
    }
}
