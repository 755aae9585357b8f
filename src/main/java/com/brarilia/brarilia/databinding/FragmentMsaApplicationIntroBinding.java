package com.brarilia.brarilia.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;


import com.brarilia.brarilia.R;

/**
 * The application's landing screen.
 */
public final class FragmentMsaApplicationIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PartialMsaIntroBinding layoutIntro;

  @NonNull
  public final PartialMsaWelcomeBinding sectionMsaWelcome;

  private FragmentMsaApplicationIntroBinding(@NonNull LinearLayout rootView, @NonNull PartialMsaIntroBinding layoutIntro, @NonNull PartialMsaWelcomeBinding sectionMsaWelcome) {
    this.rootView = rootView;
    this.layoutIntro = layoutIntro;
    this.sectionMsaWelcome = sectionMsaWelcome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsaApplicationIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsaApplicationIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msa_application_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsaApplicationIntroBinding bind(@NonNull View rootView) {
    int id;
    // The first view missing from the layout is named in the exception.
    missingId: {
      id = R.id.layout_intro;
      View layoutIntroView = rootView.findViewById(id);
      if (layoutIntroView == null) {
        break missingId;
      }
      PartialMsaIntroBinding layoutIntro = PartialMsaIntroBinding.bind(layoutIntroView);

      id = R.id.section_msa_welcome;
      View sectionMsaWelcomeView = rootView.findViewById(id);
      if (sectionMsaWelcomeView == null) {
        break missingId;
      }
      PartialMsaWelcomeBinding sectionMsaWelcome = PartialMsaWelcomeBinding.bind(sectionMsaWelcomeView);

      return new FragmentMsaApplicationIntroBinding((LinearLayout) rootView, layoutIntro, sectionMsaWelcome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
