/*
 * Dispatches the rewards screen's callbacks for one RewardsActivity by kind. Kinds 0, 1 and 5, and
 * any value outside 0 to 5, reload earnings through the view model's loadEarns; 2 opens sign-up, 3
 * opens the referral screen, and 4 loads a page of results on a background coroutine.
 */
package com.brarilia.brarilia.rewards;

import android.content.Intent;

import androidx.lifecycle.ViewModelKt;

import com.brarilia.brarilia.domain.base.PaginatedResults;
import com.brarilia.brarilia.login.SignUpActivity;
import com.brarilia.brarilia.referral.ReferralActivity;
import com.brarilia.brarilia.rewards.viewmodel.LoadRewardsPageTask;
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RewardsActivityAction implements Function0<Unit> {

    /* Selects which of the screen's callbacks runs. */
    public final int kind;

    public final RewardsActivity activity;

    @Override
    public final Unit invoke() {
        int i = this.kind;
        RewardsActivity rewardsActivity = this.activity;
        switch (i) {
            case 0:
                RewardsIntentFactory rewardsIntentFactory = RewardsActivity.Companion;
                rewardsActivity.getViewModel().loadEarns();
                return Unit.INSTANCE;
            case 1:
                RewardsIntentFactory rewardsIntentFactory2 = RewardsActivity.Companion;
                rewardsActivity.getViewModel().loadEarns();
                return Unit.INSTANCE;
            case 2:
                RewardsIntentFactory rewardsIntentFactory3 = RewardsActivity.Companion;
                // Plain explicit intents with no flags, so sign-up opens on top and this activity
                // stays on the back stack.
                rewardsActivity.startActivity(new Intent(rewardsActivity, (Class<?>) SignUpActivity.class));
                return Unit.INSTANCE;
            case 3:
                RewardsIntentFactory rewardsIntentFactory4 = RewardsActivity.Companion;
                // The referral screen opens the same way, with no extras.
                rewardsActivity.startActivity(new Intent(rewardsActivity, (Class<?>) ReferralActivity.class));
                return Unit.INSTANCE;
            case 4:
                RewardsIntentFactory rewardsIntentFactory5 = RewardsActivity.Companion;
                RewardsViewModel2 viewModel = rewardsActivity.getViewModel();
                // When lastResults is null the else branch loads page 1; otherwise the page number
                // comes from getNextPage.
                PaginatedResults paginatedResults = viewModel.lastResults;
                if (paginatedResults != null) {
                    // Load the next page only when one is left.
                    Number nextPage = paginatedResults.getNextPage();
                    // Example: results whose getNextPage is 3 launch a load of page 3; a null next
                    // page launches nothing and invoke just returns Unit.
                    if (nextPage != null) {
                        // intValue truncates a non-integer Number, so a next page of 2.0 loads
                        // page 2.
                        int page = nextPage.intValue();
                        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        // The task runs on the IO dispatcher inside the view model's scope, so it
                        // is cancelled if the view model is cleared.
                        BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                new LoadRewardsPageTask(viewModel, false, page));
                    }
                } else {
                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            new LoadRewardsPageTask(viewModel, false, 1));
                }
                return Unit.INSTANCE;
            case 5:
                RewardsIntentFactory rewardsIntentFactory6 = RewardsActivity.Companion;
                // Kind 5 repeats the reload of kinds 0 and 1 exactly.
                rewardsActivity.getViewModel().loadEarns();
                return Unit.INSTANCE;
            default:
                RewardsIntentFactory rewardsIntentFactory7 = RewardsActivity.Companion;
                // Any kind below 0 or above 5 lands here and reloads earnings.
                rewardsActivity.getViewModel().loadEarns();
                return Unit.INSTANCE;
        }
    }

    public RewardsActivityAction(RewardsActivity rewardsActivity, int i) {
        this.kind = i;
        this.activity = rewardsActivity;
    }
}
