/*
 * Holds the full country list and a filtered view of it. Each edit of the search field filters by
 * name or code, shows the no-result text when nothing matches and refreshes the rows. Each bound
 * row shows the name and "+code"; a tap hands its country to the picker, which updates its label,
 * and then dismisses the dialog. Fast-scroller section titles come from the same filtered list, so
 * they follow what is on screen.
 */
package ccp;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.ArrayList;
import java.util.List;

import briralor.mobilenumberlocationtracker.R;

/**
 * Rows of country name and "+code" in the picker dialog; the search field keeps the rows whose
 * name or code holds the query, and a tap on a row selects that country and closes the dialog.
 */
class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder>
        implements SectionTitleProvider {

    /**
     * Never changed; every filter starts from it, so clearing the query brings back all countries.
     */
    private final List<Country> masterCountries;
    /**
     * Starts as the same list as masterCountries and is replaced, never edited, by each filter.
     */
    private List<Country> filteredCountries;
    private final CountryCodePicker codePicker;
    private final TextView tvNoResult;
    private final Dialog dialog;
    private final LayoutInflater inflater;

    CountryCodeAdapter(Context context, List<Country> countries, CountryCodePicker codePicker,
                       RelativeLayout rlQueryHolder, final EditText etQuery, TextView tvNoResult,
                       Dialog dialog, ImageView imgClearQuery) {
        this.masterCountries = countries;
        this.filteredCountries = countries;
        this.codePicker = codePicker;
        this.tvNoResult = tvNoResult;
        this.dialog = dialog;
        this.inflater = LayoutInflater.from(context);
        // The full list shows at first, so the no-result text starts hidden.
        tvNoResult.setVisibility(View.GONE);
        // When search is off, the query row is hidden and no watcher or clear handler is attached,
        // so the list stays unfiltered.
        if (!codePicker.isSearchAllowed()) {
            rlQueryHolder.setVisibility(View.GONE);
            return;
        }
        etQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters after every edit, including the "" that the clear icon below sets.
                filter(s.toString());
            }
        });
        imgClearQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etQuery.setText("");
            }
        });
    }

    /** Keeps the countries whose name or code holds the query, ignoring case. */
    private void filter(String query) {
        // Names are held in upper case, for example "INDIA", so upper-casing the query lets " ind"
        // match it; codes are digits and are unaffected. An empty query after the trim matches
        // every country, because contains("") is true.
        query = query.trim().toUpperCase();
        List<Country> result = new ArrayList<Country>();
        for (Country country : masterCountries) {
            // Matches anywhere in the text: "91" keeps India and any country whose code contains
            // those digits.
            if (country.getName().contains(query) || country.getCode().contains(query)) {
                result.add(country);
            }
        }
        filteredCountries = result;
        tvNoResult.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
        // A full refresh, because the new list may differ at any position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CountryCodeViewHolder(inflater.inflate(R.layout.layout_recycler_country_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, int position) {
        // Positions index the filtered list, so after a search position 0 is the first match, not
        // the first country.
        final Country country = filteredCountries.get(position);
        holder.textViewName.setText(country.getName());
        holder.textViewCode.setText("+" + country.getCode());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's country, so a tap selects the right country
                // even after the holder is rebound.
                codePicker.setSelectedCountry(country);
                dialog.dismiss();
            }
        });
    }

    /** The fast scroller's bubble shows the first letter of the row's country. */
    @Override
    public String getSectionTitle(int position) {
        return filteredCountries.get(position).getName().substring(0, 1);
    }

    /**
     * Keeps the row's two TextViews, so binding does no view lookups.
     */
    static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName, textViewCode;

        CountryCodeViewHolder(View itemView) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textView_countryName);
            textViewCode = (TextView) itemView.findViewById(R.id.textView_code);
        }
    }
}
