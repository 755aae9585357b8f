package com.brarilia.brarilia.login.viewmodel;

import com.brarilia.brarilia.base.JobsViewModel;
import com.brarilia.brarilia.domain.base.ComplexUseCase;

/**
 * Subclasses supply the use case. loading starts false until set.
 */
public abstract class BaseLoginViewModel extends JobsViewModel {

    public boolean loading;

    public abstract ComplexUseCase getUseCase();
}
