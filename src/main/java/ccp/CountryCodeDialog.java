/*
 * Builds, styles and shows the country picker dialog for a CountryCodePicker, which supplies the
 * country list, the texts, colors and typeface, and the flags for search, close icon and fast
 * scroller. A RecyclerView with a CountryCodeAdapter shows the list, and the adapter receives the
 * search field, no-result label, clear icon and dialog so that it can filter and close them
 * itself. On dismiss or cancel the keyboard is hidden and the picker's events listener, if any, is
 * told, and it also hears when the dialog opens.
 */
package ccp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;

import java.util.List;

import briralor.mobilenumberlocationtracker.R;

class CountryCodeDialog {

    public static void openCountryCodeDialog(final CountryCodePicker codePicker) {

        final Context context = codePicker.getContext();
        final Dialog dialog = new Dialog(context);

        // The picker's custom master list and preferred countries are refreshed first, so that the
        // list fetched on the next line reflects its current settings.
        codePicker.refreshCustomMasterList();
        codePicker.refreshPreferredCountries();
        List<Country> countries = Country.getCustomMasterCountryList(context, codePicker);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setContentView(R.layout.layout_picker_dialog);
        // The keyboard is shown on open only when search is allowed and auto-popup is on; in every
        // other case it starts hidden.
        if (codePicker.isSearchAllowed() && codePicker.isDialogKeyboardAutoPopup()) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_countryDialog);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.textView_title);
        RelativeLayout rlQueryHolder = (RelativeLayout) dialog.findViewById(R.id.rl_query_holder);
        final ImageView imgClearQuery = (ImageView) dialog.findViewById(R.id.img_clear_query);
        EditText etQuery = (EditText) dialog.findViewById(R.id.editText_search);
        TextView tvNoResult = (TextView) dialog.findViewById(R.id.textView_noresult);
        RelativeLayout rlHolder = (RelativeLayout) dialog.findViewById(R.id.rl_holder);
        ImageView imgDismiss = (ImageView) dialog.findViewById(R.id.img_dismiss);

        // A typeface that cannot be applied only prints its stack trace, and the dialog still
        // opens with the default font.
        try {
            if (codePicker.getDialogTypeFace() != null) {
                // -99 marks an unset typeface style
                if (codePicker.getDialogTypeFaceStyle() != -99) {
                    tvNoResult.setTypeface(codePicker.getDialogTypeFace(), codePicker.getDialogTypeFaceStyle());
                    etQuery.setTypeface(codePicker.getDialogTypeFace(), codePicker.getDialogTypeFaceStyle());
                    tvTitle.setTypeface(codePicker.getDialogTypeFace(), codePicker.getDialogTypeFaceStyle());
                } else {
                    tvNoResult.setTypeface(codePicker.getDialogTypeFace());
                    etQuery.setTypeface(codePicker.getDialogTypeFace());
                    tvTitle.setTypeface(codePicker.getDialogTypeFace());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A color of 0 means "not set" for the background, text, tint and fast scroller colors
        // below, so the layout's own color stays.
        if (codePicker.getDialogBackgroundColor() != 0) {
            rlHolder.setBackgroundColor(codePicker.getDialogBackgroundColor());
        }

        if (codePicker.isShowCloseIcon()) {
            imgDismiss.setVisibility(View.VISIBLE);
            imgDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            imgDismiss.setVisibility(View.GONE);
        }

        if (codePicker.getDialogTextColor() != 0) {
            int textColor = codePicker.getDialogTextColor();
            imgClearQuery.setColorFilter(textColor);
            imgDismiss.setColorFilter(textColor);
            tvTitle.setTextColor(textColor);
            tvNoResult.setTextColor(textColor);
            etQuery.setTextColor(textColor);
            // The hint reuses the text color's RGB with alpha 100 of 255, about 39% opacity, so it
            // appears as a faded version of the text.
            etQuery.setHintTextColor(Color.argb(100, Color.red(textColor),
                    Color.green(textColor), Color.blue(textColor)));
        }

        if (codePicker.getDialogSearchEditTextTintColor() != 0) {
            // setBackgroundTintList exists only from API 21 (Lollipop), so on older devices the
            // tint color is ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                etQuery.setBackgroundTintList(ColorStateList.valueOf(codePicker.getDialogSearchEditTextTintColor()));
            }
        }

        tvTitle.setText(codePicker.getDialogTitle());
        etQuery.setHint(codePicker.getSearchHintText());
        tvNoResult.setText(codePicker.getNoResultFoundText());
        // Without search the list is set to wrap its content, so a short list leaves no empty
        // space in the dialog.
        if (!codePicker.isSearchAllowed()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            recyclerView.setLayoutParams(params);
        }

        final CountryCodeAdapter adapter = new CountryCodeAdapter(context, countries, codePicker, rlQueryHolder, etQuery, tvNoResult, dialog, imgClearQuery);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        FastScroller fastScroller = (FastScroller) dialog.findViewById(R.id.fastscroll);
        // The scroller is always attached to the list, and when disabled it is only hidden.
        fastScroller.setRecyclerView(recyclerView);
        //Custom settings
        {

            if (codePicker.isShowFastScroller()) {
                if (codePicker.getFastScrollerBubbleColor() != 0) {
                    fastScroller.setBubbleColor(codePicker.getFastScrollerBubbleColor());
                }
                if (codePicker.getFastScrollerHandleColor() != 0) {
                    fastScroller.setHandleColor(codePicker.getFastScrollerHandleColor());
                }
                if (codePicker.getFastScrollerBubbleTextAppearance() != 0) {
                    try {
                        fastScroller.setBubbleTextAppearance(codePicker.getFastScrollerBubbleTextAppearance());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                fastScroller.setVisibility(View.GONE);
            }
        }

        // Dismiss and cancel each hide the keyboard before forwarding to the listener, because a
        // soft keyboard opened for search could otherwise stay up after the dialog closes.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                hideKeyboard(context);
                if (codePicker.getDialogEventsListener() != null) {
                    codePicker.getDialogEventsListener().onCcpDialogDismiss(dialogInterface);
                }


            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                hideKeyboard(context);
                if (codePicker.getDialogEventsListener() != null) {
                    codePicker.getDialogEventsListener().onCcpDialogCancel(dialogInterface);
                }
            }
        });
        dialog.show();
        // The open event is sent only after show() returns, so the listener receives a dialog that
        // is already visible.
        if (codePicker.getDialogEventsListener() != null) {
            codePicker.getDialogEventsListener().onCcpDialogOpen(dialog);
        }
    }

    /**
     * Does nothing unless the context is an Activity, because the focused view and the input
     * service are taken from that Activity.
     */
    private static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View currentFocusedView = activity.getCurrentFocus();
            // With no focused view a new unattached View is used, so that getWindowToken has an
            // object to be called on.
            if (currentFocusedView == null) {
                currentFocusedView = new View(activity);
            }
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }
}
