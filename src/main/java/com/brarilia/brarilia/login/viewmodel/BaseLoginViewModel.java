package com.brarilia.brarilia.login.viewmodel;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.domain.base.ComplexUseCase;
import com.brarilia.brarilia.domain.notificationsettings.entity.NotificationSettingUpdateEntity;

/**
 * Subclasses supply the use case that saves a notification setting. loading starts false until
 * set, and so does the promotional-messages (SMS marketing) opt-in.
 */
public abstract class BaseLoginViewModel extends JobsViewModel {

    public boolean loading;

    public boolean promotionalMessagesEnabled;

    public abstract ComplexUseCase<NotificationSettingUpdateEntity, Boolean> getUseCase();
}
