/*
 * Lets the caddie edit their profile and manage their photo album. onCreate fills the form from
 * the stored caddie profile and starts two loads: the album into the shared ImageAlbumManager, and
 * the venue list into the spinner. Picked images are read from their content URI and sent as
 * base64 data URIs. A new profile photo waits for save, while an album photo is uploaded at once.
 * Album changes, whether an upload or a deletion collected by the full-screen viewer and sent from
 * onResume, end in reloadAlbums, which refetches the profile and redraws the grid. save sends the
 * form together with the stored values that are not on it.
 */
package th.co.torlario.kade.android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.adapter.AlbumGridviewAdapter;
import th.co.torlario.kade.android.adapter.UpdateImageAlbumAdapter;
import th.co.torlario.kade.android.manager.ImageAlbumIdTextManager;
import th.co.torlario.kade.android.manager.ImageAlbumManager;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfile;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileData;
import th.co.torlario.kade.android.model.UpdateAlbums;
import th.co.torlario.kade.android.model.UpdateModel;
import th.co.torlario.kade.android.model.getVenue.getVenue;
import th.co.torlario.kade.android.model.getVenue.getVenueData;

/**
 * Edits the caddie's profile (the stored caddie profile fills the form) and album. A picked album
 * photo is uploaded at once; photos deleted in the full-screen viewer are deleted on return. Saving
 * stores the returned update model, which the home header then shows.
 */
public class EditProfileActivity extends AppCompatActivity {

    /**
     * Request code for the profile photo picker. Its result is only previewed here and sent later
     * by save.
     */
    private static final int PICK_IMAGE = 1;
    /**
     * Request code whose picked image onActivityResult uploads to the album straight away.
     */
    private static final int PICK_IMAGE_ALBLUM = 2;
    ImageView ivPicProfile;
    EditText edFirstname, edLastname, edNickname, edPhone, edBio;
    Spinner spVenue;
    RecyclerView rvAddAlbum;
    GridView gvAlbum;
    Button btSave;
    AlbumGridviewAdapter albumAdapter;
    HttpRequest httpRequest;
    DataSource dataSource;
    /**
     * The stored caddie profile. It supplies the form's first values and every field save sends
     * that the form does not show. reloadAlbums replaces it.
     */
    GetCaddieProfile caddie;
    /**
     * Filled by getVenue in the same order as the spinner's names, so save can index it by the
     * spinner's selected position.
     */
    List<getVenue> venues = new ArrayList<>();
    /**
     * Holds the encoded profile photo once one is picked. Otherwise it keeps its initial value,
     * and save passes it unchanged.
     */
    String image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        caddie = dataSource.getCaddieProfile(this);
        // The home screen stores the profile once it has loaded; until then there is nothing to edit.
        if (caddie == null) {
            finish();
            return;
        }
        ivPicProfile = findViewById(R.id.ivPicProfile);
        edFirstname = findViewById(R.id.edFirstname);
        edLastname = findViewById(R.id.edLastname);
        edNickname = findViewById(R.id.edNickname);
        edPhone = findViewById(R.id.edPhone);
        edBio = findViewById(R.id.edBio);
        spVenue = findViewById(R.id.spVenue);
        rvAddAlbum = findViewById(R.id.rvAddAlbum);
        gvAlbum = findViewById(R.id.gvAlbum);
        btSave = findViewById(R.id.btSave);
        Glide.with(this).load(caddie.getCaddieImage()).into(ivPicProfile);
        edFirstname.setText(caddie.getCaddieFirstname());
        edLastname.setText(caddie.getCaddieLastname());
        edNickname.setText(caddie.getCaddieNickname());
        edPhone.setText(caddie.getCaddiePhone());
        edBio.setText(caddie.getCaddieBio());
        // MainFragment sends "phone" when the caddie has no phone on file yet.
        if (getIntent().getStringExtra("phone") != null) {
            // Focus and an error on the phone field point the caddie straight at what is missing.
            edPhone.requestFocus();
            edPhone.setError("Please enter your phone number");
        }
        ivPicProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE);
            }
        });
        rvAddAlbum.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvAddAlbum.setAdapter(new UpdateImageAlbumAdapter(this));
        albumAdapter = new AlbumGridviewAdapter();
        gvAlbum.setAdapter(albumAdapter);
        gvAlbum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(EditProfileActivity.this, ImageDetailActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Clears any ids collected on an earlier visit. onResume runs right after onCreate, and
        // without this it would send those old ids for deletion.
        ImageAlbumIdTextManager.getInstance().setImageAlbumsID("");
        showAlbums();
        getVenue();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The full-screen viewer collects the ids of the photos deleted there.
        if (!ImageAlbumIdTextManager.getInstance().getImageAlbumsID().equals("")) {
            deleteAlbum(ImageAlbumIdTextManager.getInstance().getImageAlbumsID());
        }
    }

    /**
     * Shows the album that ImageDetailFragment takes the photo ids from: the stored update model's
     * once the profile has been updated, else the caddie profile's.
     */
    private void showAlbums() {
        // Both album lists can be read as UpdateAlbums, so one loop serves either source.
        List<? extends UpdateAlbums> albums = dataSource.getUpdated(this)
                ? dataSource.getUpdateModel(this).getResultData().getCaddie().getAlbums() : caddie.getAlbums();
        List<String> paths = new ArrayList<>();
        for (UpdateAlbums album : albums) {
            paths.add(album.getAlbumImage());
        }
        // The paths go into ImageAlbumManager before notifyDataSetChanged redraws the grid.
        ImageAlbumManager.getInstance().setImage(paths);
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, changes nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String encoded;
        try {
            encoded = encode(data.getData());
        } catch (IOException e) {
            // If the image cannot be read, a dialog shows the reason and the pick is dropped.
            message("Exception", e.getMessage());
            return;
        }
        if (requestCode == PICK_IMAGE) {
            image = encoded;
            // The preview loads from the URI itself, not from the encoded string.
            Glide.with(this).load(data.getData()).into(ivPicProfile);
        } else if (requestCode == PICK_IMAGE_ALBLUM) {
            updateImageAlbum(encoded);
        }
    }

    /**
     * Reads the whole image into memory and returns it as a data URI. The prefix always says jpeg,
     * whatever the picked file's format. Base64.DEFAULT breaks the output into lines.
     */
    private String encode(Uri uri) throws IOException {
        // try-with-resources closes the stream on every path, including when a read throws.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies up to 8192 bytes per read. The loop ends when read returns -1 at the end of
            // the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return "data:image/jpeg;base64," + Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        }
    }

    private void updateImageAlbum(String album) {
        httpRequest.setGetUpdateImageAlbumListener(new HttpRequest.GetUpdateImageAlbumListener() {
            @Override
            public void onSuccess(String resultDesc) {
                // A successful upload is followed by a fresh profile fetch, so the grid shows the
                // server's album rather than a local guess.
                reloadAlbums();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        httpRequest.updateImageAlbum(this, dataSource.getUserToken(this), album);
    }

    private void deleteAlbum(String albumIdText) {
        httpRequest.setDeleteAlbumListener(new HttpRequest.DeleteAlbumListener() {
            @Override
            public void onSuccess(String resultDesc) {
                // Clears the collected ids only after the server confirms, which is what stops
                // onResume from sending them again.
                ImageAlbumIdTextManager.getInstance().setImageAlbumsID("");
                reloadAlbums();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(EditProfileActivity.this);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The ids go out as the one text the viewer built, unchanged.
        httpRequest.DeleteAlbum(this, albumIdText, dataSource.getUserToken(this));
    }

    /**
     * Fetches the caddie profile again and stores its album where showAlbums reads it.
     */
    private void reloadAlbums() {
        httpRequest.setGetCaddieProfileListener(new HttpRequest.GetCaddieProfileListener() {
            @Override
            public void onSuccess(String resultDesc, GetCaddieProfileData getCaddieProfileData) {
                // The fetched profile replaces both the in-memory and the stored copy, so later
                // saves and visits use the new album.
                caddie = getCaddieProfileData.getCaddie();
                dataSource.setGetCaddieProfile(EditProfileActivity.this, caddie);
                if (dataSource.getUpdated(EditProfileActivity.this)) {
                    UpdateModel updateModel = dataSource.getUpdateModel(EditProfileActivity.this);
                    // When the update model is the source showAlbums reads, its album is
                    // overwritten too. Otherwise the grid would keep showing the old photos. The
                    // new list re-types the caddie's albums as UpdateAlbums.
                    updateModel.getResultData().getCaddie().setAlbums(new ArrayList<UpdateAlbums>(caddie.getAlbums()));
                    dataSource.setUpdateModel(EditProfileActivity.this, updateModel);
                }
                showAlbums();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(EditProfileActivity.this);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The profile is fetched by the current caddie's id with the stored user token.
        httpRequest.caddieProfile(this, dataSource.getUserToken(this), caddie.getCaddieId());
    }

    private void getVenue() {
        httpRequest.setGetVenueListener(new HttpRequest.GetVenueListener() {
            @Override
            public void onSuccess(String resultDesc, getVenueData getVenueData) {
                venues = getVenueData.getVenues();
                List<String> names = new ArrayList<>();
                int selected = 0;
                for (getVenue venue : venues) {
                    // Compares as text because the caddie keeps its venue id as a string. The
                    // index is taken before the name is added, so it equals the matching venue's
                    // position. For example, with venue ids 3, 7 and 9 and caddie venue "7",
                    // selected becomes 1. With no match it stays 0, the first venue.
                    if (String.valueOf(venue.getVenueId()).equals(caddie.getVenueId())) {
                        selected = names.size();
                    }
                    names.add(venue.getVenueName());
                }
                spVenue.setAdapter(new ArrayAdapter<>(EditProfileActivity.this, android.R.layout.simple_spinner_dropdown_item, names));
                spVenue.setSelection(selected);
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        httpRequest.getVenue(this, dataSource.getUserToken(this));
    }

    private void save() {
        httpRequest.setGetUpdateProfileListener(new HttpRequest.GetUpdateProfileListener() {
            @Override
            public void onSuccess(String resultDesc, UpdateModel updateModel) {
                dataSource.setUpdateModel(EditProfileActivity.this, updateModel);
                dataSource.setUpdated(EditProfileActivity.this, true);
                // MainActivity is started again, so the home header is built from the new model.
                Intent intent = new Intent(EditProfileActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("updateProfile", 1);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(EditProfileActivity.this);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // While the venue list is empty, because it has not loaded yet or failed, the caddie's
        // stored venue is sent instead of reading the spinner.
        String venueId = venues.isEmpty() ? caddie.getVenueId() : String.valueOf(venues.get(spVenue.getSelectedItemPosition()).getVenueId());
        // Gender, birthday, nationality, weight, height, number, price rate and experience are not
        // on the form and are sent back from the stored caddie. The available dates are joined
        // with commas; for example, a list of "Mon" and "Tue" becomes "Mon,Tue".
        httpRequest.updateProfile(this, image, "", edFirstname.getText().toString(), edLastname.getText().toString(),
                edNickname.getText().toString(), edPhone.getText().toString(), caddie.getCaddieGender(), caddie.getCaddieBirthday(),
                caddie.getCaddieNationality(), number(caddie.getCaddieWeight()), number(caddie.getCaddieTall()), edBio.getText().toString(),
                number(venueId), number(caddie.getCaddieNumber()), caddie.getCaddiePriceRate(), caddie.getCaddieExperience(),
                TextUtils.join(",", caddie.getDateAvailable()));
    }

    /**
     * Null or empty text becomes 0. Any other text must be a whole number, or Integer.parseInt
     * throws NumberFormatException.
     */
    private int number(String text) {
        return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    private void message(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
