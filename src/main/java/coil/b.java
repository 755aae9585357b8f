/*
 * Request listener whose four callbacks (start, success, error, cancel) all do nothing. The static
 * field a is its single shared instance.
 */
package coil;

import coil.request.j;
import coil.request.k;
import coil.request.s;

public final class b implements j {
    public static final b a = new b();

    @Override // coil.request.j
    public void onCancel(k request) {
    }

    @Override // coil.request.j
    public void onError(k request, coil.request.f result) {
    }

    @Override // coil.request.j
    public void onStart(k request) {
    }

    @Override // coil.request.j
    public void onSuccess(k request, s result) {
    }
}
