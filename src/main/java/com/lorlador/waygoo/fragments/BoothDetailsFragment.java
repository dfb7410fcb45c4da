/*
 * Shows the details of one map item, which may be a booth, an event, a stop or a building, and
 * lets the user route to it or pick it as the shared starting point. The host activity supplies
 * the item through one of the set methods after the views are bound. onResume then calls
 * updateViews, which relabels one shared set of label and value views for that kind of item. The
 * drive button hands the item to the activity's MarkerSelectionListener, and the start button
 * toggles the static AppConstants.mStartingBooth that every instance reads. Events carry no
 * coordinates, so their location is looked up by building code in BuildingsProvider.
 */
package com.lorlador.waygoo.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlador.waygoo.AppConstants;
import com.lorlador.waygoo.entities.Booth;
import com.lorlador.waygoo.entities.Building;
import com.lorlador.waygoo.entities.GaziEvent;
import com.lorlador.waygoo.entities.GaziStop;
import com.lorlador.waygoo.entities.Timeslot;
import com.lorlador.waygoo.providers.BuildingsProvider;
import com.lorlador.waygoo.util.AppUtils;
import com.lorlador.waygooasf.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

public class BoothDetailsFragment extends Fragment{

	/**
	 * Only the booth survives a configuration change; it is saved and restored under the
	 * "booth_id" key.
	 */
	Booth booth;
	/**
	 * Coordinates of the shown item, set by the set methods; null means the location is unknown
	 * and driving is refused.
	 */
	LatLng latLng;

	@OnClick(R.id.driveMeButton)
	public void onDriveClicked(){

		// Refuses to route when the location is unknown, when it equals the chosen start, or
		// whenever the start is AppConstants.ASF_MAIN. For example, if the start button was
		// pressed with no item set, mStartingBooth holds ASF_MAIN and every drive request shows
		// the toast.
		if(latLng==null ||  (AppConstants.mStartingBooth!=null && latLng.equals(AppConstants.mStartingBooth))
				||  (AppConstants.mStartingBooth!=null && AppConstants.mStartingBooth.equals(AppConstants.ASF_MAIN))){
			Toast.makeText(getActivity(), R.string.toast_same_start_end, Toast.LENGTH_LONG).show();
		}
		else{
			// Exactly one argument is non-null, in the positions booth, building, event, stop. The
			// booth wins if more than one item is set, and nothing happens if none is.
			if(booth!=null)
				listener.onSelected(booth, null, null, null);
			else if(event!=null)
				listener.onSelected(null, null, event, null);
			else if(stop!=null)
				listener.onSelected(null, null, null, stop);
			else if(building!=null)
				listener.onSelected(null, building, null, null);
		}
	}

	@OnClick(R.id.setStartButton)
	public void setStartButtonClicked(Button selectedButton){
		
		Cursor buildingCur = null;

		// The button's current text is the toggle state. If it reads the set-start text, ignoring
		// case, this call sets the start; otherwise it clears it.
		if(selectedButton.getText().toString().equalsIgnoreCase(getString(R.string.button_start_loc))){
			LatLng driveFrom;

			if(booth != null)
				driveFrom= new LatLng(booth.location.lat, booth.location.lon);
			else if(stop!=null)
				driveFrom= new LatLng(stop.location.lat, stop.location.lon);
			else if(building!=null){
				driveFrom=new LatLng(building.location.lat, building.location.lon);
			}
			else if(event!=null){
				// An event has no coordinates, so its building is found in BuildingsProvider by
				// matching the office column to the event's building code, and its location is
				// read from the JSON in the position column.
				try{
					ContentResolver cr = getActivity().getContentResolver();
					String selectionString = "office = ? ";
					String[] selectionArgs = new String[]{String.valueOf(event.buildingCode)};

					buildingCur = cr.query(BuildingsProvider.CONTENT_URI, null, selectionString, selectionArgs, null);

					// With no matching building, the start is left unchanged and both action
					// buttons are hidden, since this event has no location to offer.
					if(buildingCur==null || buildingCur.getCount()==0){//building not available
						Toast.makeText(getActivity(), R.string.toast_no_loc, Toast.LENGTH_LONG).show();
						if(mDriveMe!=null)
							mDriveMe.setVisibility(View.GONE);

						if(mSetStartButton!=null)
							mSetStartButton.setVisibility(View.GONE);

						return;
					}

					buildingCur.moveToFirst();

					String buildingJson = buildingCur.getString(buildingCur.getColumnIndex("position"));
					// Gson maps the JSON to a Building; only its location lat and lon are used.
					Building myBuilding = new Gson().fromJson(buildingJson, Building.class);

					if(myBuilding!=null)
						driveFrom=new LatLng(myBuilding.location.lat, myBuilding.location.lon);
					else
						driveFrom=null;

				}
				catch(Exception e){
					driveFrom=null;
					Toast.makeText(getActivity(), R.string.toast_no_loc, Toast.LENGTH_LONG).show();

					if(mDriveMe!=null)
						mDriveMe.setVisibility(View.GONE);

					if(mSetStartButton!=null)
						mSetStartButton.setVisibility(View.GONE);
				}

				finally{
					// The cursor is closed on every path, including the early return above.
					if(buildingCur!=null && !buildingCur.isClosed())
						buildingCur.close();
				}
			}
			else
				driveFrom=AppConstants.ASF_MAIN;

			// Stored in the static field, so onDriveClicked and the set methods of any instance
			// compare against it.
			AppConstants.mStartingBooth = driveFrom;

			selectedButton.setText(R.string.button_clear_start_loc);
		}
		else{//clear start location
			// Clearing sets the start back to null, which lets onDriveClicked route again to any
			// known location.
			AppConstants.mStartingBooth=null;
			selectedButton.setText(R.string.button_start_loc);
		}
	}
	
	/**
	 * Bound in onCreateView and nulled in onDestroyView, so these fields are null outside that
	 * span. The same views are reused with different labels for each kind of item.
	 */
	@InjectView(R.id.name) TextView mName;
	@InjectView(R.id.hall) TextView mHall;
	@InjectView(R.id.corridor) TextView mCorridor;
	@InjectView(R.id.number) TextView mNumber;
	@InjectView(R.id.code) TextView mCode;
	@InjectView(R.id.level) TextView mLevel;
	@InjectView(R.id.driveMeButton) Button mDriveMe;
	@InjectView(R.id.setStartButton) Button mSetStartButton;
	@InjectView(R.id.nameLabel) TextView mNameLabel;
	@InjectView(R.id.corridorLabel) TextView mCorridorLabel;
	@InjectView(R.id.hallLabel) TextView mHallLabel;
	@InjectView(R.id.levelLabel) TextView mLevelLabel;
	@InjectView(R.id.locationLabel) TextView mLocationLabel;
	@InjectView(R.id.numberLabel) TextView mNumberLabel;
	@InjectView(R.id.timeSlots) TextView mTimeSlots;
	@InjectView(R.id.image) ImageView mImageView;
	@InjectView(R.id.peopleLabel) TextView mPeopleLabel;
	@InjectView(R.id.people) TextView mPeople;
	@InjectView(R.id.descriptionLabel) TextView mDescriptionLabel;
	@InjectView(R.id.description) TextView mDescription;
	
	/**
	 * The host activity, cast in onAttach and dropped in onDetach.
	 */
	private MarkerSelectionListener listener;
	/**
	 * updateViews and onDriveClicked check booth, event, stop and building in that order, so the
	 * first non-null item decides what is shown and sent.
	 */
	GaziEvent event;
	GaziStop stop;
	Building building;

	/**
	 * Fills the views from whichever item is set, using "--" for any null text. It runs only from
	 * onResume, so an item set after the fragment has resumed appears on the next resume.
	 */
	private void updateViews() {

		if(booth!=null){
			mName.setText((booth.name!=null) ? booth.name : "--");
			mCorridorLabel.setText(getString(R.string.organ_label)); mCorridor.setText((booth.title!=null) ? booth.title : "--");//to appear on fragment
			mHallLabel.setVisibility(View.INVISIBLE); mHall.setText((booth.domain!=null) ? booth.domain : "--");
			// For a booth, the number slot shows the building id, the location and code views are
			// hidden, and the time slot view holds the booth's time text, or an empty string if it
			// is null.
			mNumberLabel.setText(R.string.building_label_nospace); mNumber.setText((booth.build_id!=null) ? booth.build_id : "--");
			mLocationLabel.setVisibility(View.GONE); mCode.setVisibility(View.GONE);
			
			mPeopleLabel.setVisibility(View.VISIBLE); mPeople.setText((booth.people!=null) ? booth.people : "--");mPeople.setVisibility(View.VISIBLE);
			mDescriptionLabel.setVisibility(View.VISIBLE); mDescription.setText((booth.description!=null) ? booth.description : "--");;mDescription.setVisibility(View.VISIBLE);
			
			mLevelLabel.setVisibility(View.INVISIBLE); mTimeSlots.setText((booth.time!=null) ? booth.time : "");mTimeSlots.setVisibility(View.VISIBLE);
			mImageView.setVisibility(View.VISIBLE);
		}
		else if(event!=null){
			mName.setText((event.title!=null) ? event.title : "--");
			mCorridorLabel.setText(R.string.organ_label); mCorridor.setText((event.agency!=null) ? event.agency : "--");
			mHallLabel.setText(R.string.room_label_nospace); mHall.setText((event.room!=null) ? event.room : "--");
			mNumberLabel.setText(R.string.building_label_nospace); mNumber.setText((event.buildingCode!=null) ? event.buildingCode : "--");
			mLocationLabel.setText(R.string.zone_label_nospace); mCode.setText((event.zone!=null) ? event.zone : "--");
			mLevelLabel.setText(R.string.science_label_nospace); mLevel.setText((event.science1!=null) ? event.science1 : "--");

			//populate the timeslots, if any
			if(event.timeSlots!=null && !event.timeSlots.isEmpty()){
				mTimeSlots.setVisibility(View.VISIBLE);
				StringBuilder tms = new StringBuilder();

				for(Timeslot tm : event.timeSlots){
					tms.append(AppUtils.formatTimeslot(tm)).append("\n");
				}

				mTimeSlots.setText(tms.toString());
			}
		}
		else if(stop!=null){
			
			if(stop.imagePath==null)
				mImageView.setVisibility(View.GONE);
			else{
				//square target size of 120dp
				int padding = AppUtils.dpToPx(getActivity(), 120);
				Picasso.with(getActivity()).load(stop.imagePath).resize(padding, padding).centerInside().into(mImageView);
			}
			mName.setText((stop.title!=null) ? stop.title : "--");
			mCorridorLabel.setText(R.string.building_label_nospace); mCorridor.setText((stop.description!=null) ? stop.description : "--");
			mHallLabel.setText(R.string.code_label_nospace); mHall.setText((stop.buildCode!=null) ? stop.buildCode : "--");
			
			// Stops use only the name, corridor and hall pairs; the remaining views are hidden.
			mNumberLabel.setVisibility(View.GONE); mNumber.setVisibility(View.GONE);
			mLocationLabel.setVisibility(View.GONE); mCode.setVisibility(View.GONE);
			mLevelLabel.setVisibility(View.GONE); mLevel.setVisibility(View.GONE);
		}
		else if(building!=null){
			mName.setText((building.buildId!=null) ? building.buildId : "--");
			mCorridorLabel.setText(R.string.type_label_nospace); mCorridor.setText((building.type!=null) ? building.type : "--");
			mHallLabel.setText(R.string.code_label_nospace); mHall.setText((building.code!=null) ? building.code : "--");
			mNumberLabel.setText(R.string.alternative_label_nospace); mNumber.setText((building.name!=null) ? building.name : "--");
			
			// For buildings, the location label's text is cleared but the label stays in place,
			// while the code value is hidden.
			mLocationLabel.setText(""); mCode.setVisibility(View.GONE);
			mLevelLabel.setVisibility(View.GONE); mLevel.setVisibility(View.GONE);
		}

	}

	@OnClick(R.id.image)
	public void onImageClicked(){
		// Only stops with an image path open a dialog; for any other item the tap does nothing.
		if(stop == null || stop.imagePath==null)
			return;
		
		//custom alert dialog based on a custom view
		LayoutInflater li = getActivity().getLayoutInflater();
		final View view = li.inflate(R.layout.image, null);

		ImageView image = (ImageView) view.findViewById(R.id.image);
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setView(view).setCancelable(true).setTitle(R.string.dialog_image);

		final AlertDialog dialog = alert.create();

		// The image is loaded into the dialog's ImageView without the 120dp resize used for the
		// thumbnail.
		Picasso.with(getActivity()).load(stop.imagePath).into(image);

		dialog.show();
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement MarkerSelectionListener; otherwise the failed cast
			// is rethrown with the activity's name.
			listener = (MarkerSelectionListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_booth_details,
				container, false);

		// Binds the annotated fields and click handlers through
		// BoothDetailsFragment$$ViewInjector. The set methods touch these views, so they must run
		// after this call.
		ButterKnife.inject(this, rootView);
		
		if(savedInstanceState!=null){
			// Only the booth is restored, not latLng or the other items. A restored booth
			// therefore shows its details, but onDriveClicked sees no location until setBooth runs
			// again.
			booth = savedInstanceState.getParcelable("booth_id");
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the view fields so the fragment keeps no views after its layout is destroyed.
		ButterKnife.reset(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		updateViews();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// A null booth is stored as null and restored as null.
		outState.putParcelable("booth_id", booth);
	}

	public void setBooth(Booth booth){
		this.booth = booth;
		// booth.location must be non-null.
		this.latLng = new LatLng(booth.location.lat, booth.location.lon);
		mImageView.setVisibility(View.GONE);

		// If this location is already the start, the button shows the clear text, so the next
		// press clears the start instead of setting it again.
		if(AppConstants.mStartingBooth!=null && AppConstants.mStartingBooth.equals(this.latLng))//same location chosen
			mSetStartButton.setText(R.string.button_clear_start_loc);
	}

	public void setStop(GaziStop stop){
		this.stop = stop;
		// Unlike the booth and building setters, this one leaves the image view visible, because
		// updateViews loads the stop's picture into it.
		this.latLng = new LatLng(stop.location.lat, stop.location.lon);

		if(AppConstants.mStartingBooth!=null && AppConstants.mStartingBooth.equals(this.latLng))//same location chosen
			mSetStartButton.setText(R.string.button_clear_start_loc);

	}

	public void setBuilding(Building building){
		this.building = building;
		this.latLng = new LatLng(building.location.lat, building.location.lon);

		mImageView.setVisibility(View.GONE);
		if(AppConstants.mStartingBooth!=null && AppConstants.mStartingBooth.equals(this.latLng))//same location chosen
			mSetStartButton.setText(R.string.button_clear_start_loc);

	}

	public void setEvent(GaziEvent event){
		Cursor buildingCur = null;

		// Hidden before the lookup, so it stays hidden on every path below.
		mImageView.setVisibility(View.GONE);

		this.event = event;

		try{

			ContentResolver cr = getActivity().getContentResolver();
			String selectionString = "office = ? ";
			String[] selectionArgs = new String[]{String.valueOf(event.buildingCode)};

			// Same building lookup as in setStartButtonClicked. The fragment must be attached,
			// since getActivity supplies the ContentResolver.
			buildingCur = cr.query(BuildingsProvider.CONTENT_URI, null, selectionString, selectionArgs, null);

			if(buildingCur==null || buildingCur.getCount()==0){//building not available
				Toast.makeText(getActivity(), R.string.toast_no_loc, Toast.LENGTH_LONG).show();

				if(mDriveMe!=null)
					mDriveMe.setVisibility(View.GONE);

				if(mSetStartButton!=null)
					mSetStartButton.setVisibility(View.GONE);
				// Returns with latLng unchanged, which is null on a fresh fragment, so
				// onDriveClicked will refuse to route.
				return;
			}

			buildingCur.moveToFirst();

			String buildingJson = buildingCur.getString(buildingCur.getColumnIndex("position"));
			Building myBuilding = new Gson().fromJson(buildingJson, Building.class);

			// If Gson yields null, latLng is also left unchanged.
			if(myBuilding!=null)
				this.latLng=new LatLng(myBuilding.location.lat, myBuilding.location.lon);
		}
		//null location in any case
		catch(Exception e){
			Toast.makeText(getActivity(), R.string.toast_no_loc, Toast.LENGTH_LONG).show();

			if(mDriveMe!=null)
				mDriveMe.setVisibility(View.GONE);

			if(mSetStartButton!=null)
				mSetStartButton.setVisibility(View.GONE);
			// Any exception during the lookup or parsing clears latLng, so driving is refused.
			this.latLng=null;
		}

		finally{
			if(buildingCur!=null && !buildingCur.isClosed())
				buildingCur.close();
		}
	}

}
