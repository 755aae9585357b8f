/*
 * Runs one body per call, chosen by the caseIndex fixed at construction, so an instance always
 * does the same job and keeps no other state between calls. In the saving cases p2 is the value
 * being saved and p1, when used, is the save scope passed to each nested h0.a call, and most
 * results are positional lists. In the drawing case p1 is the composer and p2 the change flags. In
 * the rest p1 is a Koin Scope and the built objects depend on one another: encrypted preference
 * files feed local data sources and repositories, and the token interceptor is handed to several
 * Retrofit service providers.
 */
package androidx.compose.ui.text

import android.content.Context
import androidx.compose.foundation.layout.h2
import androidx.compose.material3.b5
import androidx.compose.ui.text.style.r
import com.co.talvator.CouchbaseDatabaseManager
import com.brarilia.brarilia.compose.theme.MdsColors
import com.brarilia.brarilia.compose.theme.MdsSpacing
import com.brarilia.brarilia.compose.theme.MdsTheme
import com.brarilia.brarilia.data.account.DefaultAccountRepository
import com.brarilia.brarilia.data.account.datasource.remote.AccountsApi
import com.brarilia.brarilia.data.account.datasource.remote.DefaultAccountRemoteDataSource
import com.brarilia.brarilia.data.base.MemoryCache
import com.brarilia.brarilia.data.base.database.BrariliaCache
import com.brarilia.brarilia.data.networking.RetrofitServiceProvider
import com.brarilia.brarilia.data.networking.interceptor.DefaultTokenAuthenticatorInterceptor
import com.brarilia.brarilia.data.parameters.datasource.remote.DefaultParametersRemoteDataSource
import com.brarilia.brarilia.data.parameters.datasource.remote.ParametersApi
import com.brarilia.brarilia.data.preferences.DefaultSharedPreferencesManager
import com.brarilia.brarilia.data.preferences.EncryptedSharedPreferences
import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.data.reservations.DefaultReservationsRepository
import com.brarilia.brarilia.data.reservations.datasource.local.DefaultReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.local.ReservationsLocalDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.DefaultReservationsRemoteDataSource
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsApi
import com.brarilia.brarilia.data.reservations.datasource.remote.ReservationsRemoteDataSource
import com.brarilia.brarilia.data.rewards.DefaultRewardsRepository
import com.brarilia.brarilia.data.rewards.datasource.remote.DefaultRemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RemoteRewardsDataSource
import com.brarilia.brarilia.data.rewards.datasource.remote.RewardsApi
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.data.session.datasource.local.DefaultSessionLocalDataSource
import com.brarilia.brarilia.data.session.datasource.local.SessionLocalDataSource
import com.brarilia.brarilia.data.system.DefaultSystemRepository
import com.brarilia.brarilia.di.params.DatabaseParams
import com.brarilia.brarilia.domain.account.usecase.GetDalratixIDUseCase
import com.brarilia.brarilia.domain.account.usecase.GetUserCredentialsUseCase
import com.brarilia.brarilia.domain.account.usecase.RefreshUserCredentialsUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.geoservices.usecase.GetCurrentLocationCoordinatesUseCase
import com.brarilia.brarilia.domain.logger.RollbarLogger
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import com.brarilia.brarilia.platform.DefaultAppInformationManager
import okhttp3.Interceptor
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Several lambdas merged into one function: cases 0-15 are saver save functions,
 * case 16 draws a close icon, the remaining cases are Koin single definitions.
 */
public class d0(
    public val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Each argument is cast to the type its case expects, so a value of another type throws
     * ClassCastException rather than falling back to anything. Cases that never read p1 accept any
     * value there, including null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // The offset packs two floats into one Long, which the branches below either
                // compare against the unspecified value or split back apart.
                val offset = p2 as androidx.compose.ui.geometry.b?
                // 9205357640488583168L is the packed (NaN, NaN) value of an unspecified offset
                if (offset != null && androidx.compose.ui.geometry.b.b(offset.a_3, 9205357640488583168L)) {
                    // A non-null offset equal to the unspecified packed value is saved as the
                    // plain Boolean false instead of a coordinate list.
                    false
                } else {
                    // The high 32 bits hold the first float's bits and the low 32 bits the
                    // second's: for a_3 = 0x3F80000040000000 the list is [1.0, 2.0], because
                    // 0x3F800000 is the bit pattern of 1.0f and 0x40000000 that of 2.0f.
                    arrayListOf(
                        Float.fromBits((offset!!.a_3 shr 32).toInt()),
                        Float.fromBits((offset.a_3 and 0xffffffffL).toInt())
                    )
                }
            }
            1 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val locales = (p2 as androidx.compose.ui.text.intl.b).a
                // Presized to the locale count; an empty locale list yields an empty ArrayList.
                val list = ArrayList<Any?>(locales.size)
                for (index in 0 until locales.size) {
                    // Walks the locales by index in order, casting each and saving it through h0.a
                    // with h0.v and the same scope, so list positions match locale positions.
                    list.add(h0.a(locales[index] as androidx.compose.ui.text.intl.a, h0.v, scope))
                }
                list
            }
            // Saved as a single String from toLanguageTag on the wrapped value, not as a list.
            2 -> {
                (p2 as androidx.compose.ui.text.intl.a).a.toLanguageTag()
            }
            3 -> {
                val style = p2 as androidx.compose.ui.text.style.i
                // Three entries: style.a_3 wrapped in f, style.b wrapped in h, and a new
                // argument-less g instance, so the third entry never depends on the style being
                // saved.
                arrayListOf<Any?>(
                    androidx.compose.ui.text.style.f(style.a_3),
                    androidx.compose.ui.text.style.h(style.b),
                    androidx.compose.ui.text.style.g()
                )
            }
            4 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val range = p2 as e
                val item = range.a_3
                // Tags the item by runtime type; any type not listed throws
                // UnsupportedOperationException, so supporting a new annotation type needs a
                // branch here and a matching branch in the next when.
                val type = when (item) {
                    is ParagraphStyle -> i.Paragraph
                    is SpanStyle -> i.Span
                    is VerbatimTtsAnnotation -> i.VerbatimTts
                    is UrlAnnotation -> i.Url
                    is LinkAnnotation.Url -> i.Link
                    is LinkAnnotation.Clickable -> i.Clickable
                    is StringAnnotation -> i.String
                    else -> throw UnsupportedOperationException()
                }
                // Picks the saver from the tag just computed, which always matches the item's
                // type, so each cast below holds; StringAnnotation keeps its raw a value with no
                // saver.
                val saved: Any? = when (type) {
                    i.Paragraph -> h0.a(item as ParagraphStyle, h0.h, scope)
                    i.Span -> h0.a(item as SpanStyle, h0.i, scope)
                    i.VerbatimTts -> h0.a(item as VerbatimTtsAnnotation, h0.d, scope)
                    i.Url -> h0.a(item as UrlAnnotation, h0.e, scope)
                    i.Link -> h0.a(item as LinkAnnotation.Url, h0.f, scope)
                    i.Clickable -> h0.a(item as LinkAnnotation.Clickable, h0.g, scope)
                    i.String -> (item as StringAnnotation).a
                }
                // Five entries: the tag first, then the saved item, then range.b, range.c and
                // range.d copied unchanged.
                arrayListOf(type, saved, range.b, range.c, range.d)
            }
            5 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val clickable = p2 as LinkAnnotation.Clickable
                // Two entries: clickable.a stored as is, and clickable.b saved through h0.a with
                // h0.j.
                arrayListOf<Any?>(
                    clickable.a,
                    h0.a(clickable.b, h0.j, scope)
                )
            }
            // Only field a is kept, and the result is that value itself rather than a list.
            6 -> {
                (p2 as VerbatimTtsAnnotation).a
            }
            // Like the previous case, the saved form is just field a of the annotation.
            7 -> {
                (p2 as UrlAnnotation).a
            }
            8 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val paragraphStyle = p2 as ParagraphStyle
                // Nine positional entries, so reordering them changes what each index holds;
                // entries 0, 1 and 7 are wrapped but not passed to h0.a, while the others go
                // through h0.a with their own saver and the shared scope.
                arrayListOf<Any?>(
                    androidx.compose.ui.text.style.k(paragraphStyle.a_3),
                    androidx.compose.ui.text.style.m(paragraphStyle.b),
                    h0.a(androidx.compose.ui.unit.o(paragraphStyle.c), h0.s, scope),
                    h0.a(paragraphStyle.d_2, h0.m, scope),
                    h0.a(paragraphStyle.e_2, i0.a_3, scope),
                    h0.a(paragraphStyle.f, h0.w, scope),
                    h0.a(androidx.compose.ui.text.style.e(paragraphStyle.g), i0.b_3, scope),
                    androidx.compose.ui.text.style.d(paragraphStyle.h),
                    h0.a(paragraphStyle.i, i0.c_2, scope)
                )
            }
            9 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val spanStyle = p2 as SpanStyle
                // Each saver is reused for two fields: colorSaver for entries 0 and 11, unitSaver
                // for entries 1 and 7.
                val colorSaver: g0 = h0.r
                val unitSaver: g0 = h0.s
                // Fourteen entries; d, e and g are stored raw, and the sixth slot is the literal
                // -1 whatever the style holds, which keeps every later index in its fixed
                // position.
                arrayListOf<Any?>(
                    h0.a(androidx.compose.ui.graphics.u(spanStyle.a_3.b()), colorSaver, scope),
                    h0.a(androidx.compose.ui.unit.o(spanStyle.b), unitSaver, scope),
                    h0.a(spanStyle.c, h0.n, scope),
                    spanStyle.d,
                    spanStyle.e,
                    -1,
                    spanStyle.g,
                    h0.a(androidx.compose.ui.unit.o(spanStyle.h), unitSaver, scope),
                    h0.a(spanStyle.i, h0.o, scope),
                    h0.a(spanStyle.j, h0.l, scope),
                    h0.a(spanStyle.k, h0.u, scope),
                    h0.a(androidx.compose.ui.graphics.u(spanStyle.l), colorSaver, scope),
                    h0.a(spanStyle.m, h0.k, scope),
                    h0.a(spanStyle.n_2, h0.q, scope)
                )
            }
            10 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val styles = p2 as p0
                // All four fields go through the same saver, so the result is a four-entry list in
                // a, b, c, d order.
                val spanSaver = h0.i
                arrayListOf<Any?>(
                    h0.a(styles.a, spanSaver, scope),
                    h0.a(styles.b, spanSaver, scope),
                    h0.a(styles.c, spanSaver, scope),
                    h0.a(styles.d, spanSaver, scope)
                )
            }
            11 -> {
                // Two entries: field a_3 of the value and a freshly created k instance.
                arrayListOf<Any?>(
                    (p2 as z).a_3,
                    k()
                )
            }
            // Saved as field a itself, not wrapped in a list.
            12 -> {
                (p2 as androidx.compose.ui.text.style.e).a
            }
            13 -> {
                val style = p2 as androidx.compose.ui.text.style.s
                // Field a is wrapped in r before storing, and field b is stored as is.
                arrayListOf<Any?>(
                    r(style.a),
                    style.b
                )
            }
            14 -> {
                val scope = p1 as androidx.compose.runtime.saveable.l
                val textFieldValue = p2 as androidx.compose.ui.text.input.x
                // Field a_3 goes through h0.a with h0.a as saver; field b is first wrapped in r0
                // and then saved with h0.p.
                arrayListOf<Any?>(
                    h0.a(textFieldValue.a_3, h0.a, scope),
                    h0.a(r0(textFieldValue.b), h0.p, scope)
                )
            }
            15 -> {
                (p2 as androidx.navigation.i0).j()
            }
            16 -> {
                val composer = p1 as androidx.compose.runtime.o
                val flags = p2 as Int
                // The value is false only when the low two bits of flags equal 2: flags 2 or 6
                // give false, while flags 0, 1 or 3 give true.
                val changed = (flags and 3) != 2
                val composerImpl = composer as androidx.compose.runtime.u
                // Only the true branch builds the icon; the false branch calls Q instead and emits
                // nothing.
                if (composerImpl.N(flags and 1, changed)) {
                    // Spacing and colours are read from the current composition locals on every
                    // run, so a theme change reaches the icon on the next run.
                    val iconSize = (composerImpl.j(MdsTheme.LocalSpacing) as MdsSpacing).iconSize
                    val closeIcon = h2.m(androidx.compose.ui.p.a, iconSize)
                    // The painter comes from ic_close, the content description from the
                    // close_button string, and the tint from the theme's iconColor; closeIcon
                    // carries the size from the line above.
                    b5.a(
                        androidx.compose.ui.res.PainterResources_androidKt.painterResource(com.brarilia.brarilia.R.drawable.ic_close, composerImpl, 0),
                        com.bumptech.glide.d.W(composerImpl, com.brarilia.brarilia.R.string.close_button),
                        closeIcon,
                        (composerImpl.j(MdsTheme.LocalColors) as MdsColors).iconColor,
                        composerImpl, 0, 0
                    )
                } else {
                    composerImpl.Q()
                }
                // Both branches return Unit, as a drawing body produces no value.
                Unit
            }
            17 -> {
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class, null, null)
                val logger = scope.get<RollbarLogger>(RollbarLogger::class, null, null)
                // Opens the "user_session" encrypted file; resolution fails unless Context and
                // RollbarLogger are both defined in the scope.
                EncryptedSharedPreferences(context, "user_session", logger)
            }
            18 -> {
                val scope = p1 as Scope
                // Resolves the SharedPreferences bound to this name; Koin throws
                // NoDefinitionFoundException if no definition carries it.
                val qualifier: StringQualifier = named("user_preferences")
                DefaultSessionLocalDataSource(
                    DefaultSharedPreferencesManager(scope.get<SharedPreferences>(SharedPreferences::class, qualifier, null))
                )
            }
            19 -> {
                val scope = p1 as Scope
                val source = scope.get<SessionLocalDataSource>(SessionLocalDataSource::class, null, null)
                // The cache is taken from the shared DatabaseParams rather than resolved on its
                // own.
                val cache: BrariliaCache = scope.get<DatabaseParams>(DatabaseParams::class, null, null).brariliaCache
                DefaultSessionRepository(source, cache)
            }
            20 -> {
                val scope = p1 as Scope
                // Arguments are positional, so their order must match the interceptor constructor:
                // credentials use case, refresh use case, system identifier, app information,
                // location and the ID use case.
                DefaultTokenAuthenticatorInterceptor(
                    scope.get(SimpleUseCase::class, TypeQualifier(GetUserCredentialsUseCase::class), null),
                    RefreshUserCredentialsUseCase(
                        scope.get<SessionRepository>(SessionRepository::class, TypeQualifier(DefaultSessionRepository::class), null),
                        DefaultAccountRepository(
                            DefaultAccountRemoteDataSource(
                                RetrofitServiceProvider<AccountsApi>(
                                    AccountsApi::class.java,
                                    scope.get<EnvironmentManager>(EnvironmentManager::class, null, null)
                                )
                            )
                        )
                    ),
                    scope.get(SimpleUseCase::class, TypeQualifier(GetSystemIdentifierUseCase::class), null),
                    scope.get<AppInformationManager>(AppInformationManager::class, TypeQualifier(DefaultAppInformationManager::class), null),
                    scope.get(SimpleUseCase::class, TypeQualifier(GetCurrentLocationCoordinatesUseCase::class), null),
                    scope.get<GetDalratixIDUseCase>(GetDalratixIDUseCase::class, null, null)
                )
            }
            21 -> {
                val scope = p1 as Scope
                val manager = scope.get<EnvironmentManager>(EnvironmentManager::class, null, null)
                // A one-element array holding the token interceptor, resolved by its type
                // qualifier; resolution fails if no Interceptor is bound under that qualifier.
                val interceptors = arrayOf(
                    scope.get<Interceptor>(Interceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class), null)
                )
                DefaultRemoteRewardsDataSource(RetrofitServiceProvider<RewardsApi>(RewardsApi::class.java, manager, interceptors))
            }
            22 -> {
                val scope = p1 as Scope
                // The repository receives the remote data source resolved from the scope, so the
                // rewards service definition must be present.
                DefaultRewardsRepository(scope.get<RemoteRewardsDataSource>(RemoteRewardsDataSource::class, null, null))
            }
            23 -> {
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class, null, null)
                val logger = scope.get<RollbarLogger>(RollbarLogger::class, null, null)
                // Opens the "system_information" encrypted file with the same Context and logger
                // dependencies as the session file.
                EncryptedSharedPreferences(context, "system_information", logger)
            }
            24 -> {
                val scope = p1 as Scope
                val qualifier: StringQualifier = named("system_preferences")
                // Combines the preferences bound to "system_preferences" with the app information
                // manager qualified by its default implementation type.
                DefaultSystemRepository(
                    scope.get<SharedPreferences>(SharedPreferences::class, qualifier, null),
                    scope.get<AppInformationManager>(AppInformationManager::class, TypeQualifier(DefaultAppInformationManager::class), null)
                )
            }
            25 -> {
                val scope = p1 as Scope
                val context = scope.get<Context>(Context::class, null, null)
                val logger = scope.get<RollbarLogger>(RollbarLogger::class, null, null)
                // Opens the "reservation_rewards" encrypted file, again needing Context and
                // RollbarLogger.
                EncryptedSharedPreferences(context, "reservation_rewards", logger)
            }
            26 -> {
                val scope = p1 as Scope
                val qualifier: StringQualifier = named("reservation_rewards_preferences")
                val preferences = scope.get<SharedPreferences>(SharedPreferences::class, qualifier, null)
                // The Couchbase manager comes from DatabaseParams, so the local data source pairs
                // the database with the preferences bound to "reservation_rewards_preferences".
                val databaseManager: CouchbaseDatabaseManager =
                    scope.get<DatabaseParams>(DatabaseParams::class, null, null).couchbaseDatabaseManager
                DefaultReservationsLocalDataSource(databaseManager, preferences)
            }
            27 -> {
                val scope = p1 as Scope
                val manager = scope.get<EnvironmentManager>(EnvironmentManager::class, null, null)
                val interceptors = arrayOf(
                    scope.get<Interceptor>(Interceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class), null)
                )
                // Same interceptor setup as the rewards service, applied to the reservations API.
                DefaultReservationsRemoteDataSource(RetrofitServiceProvider<ReservationsApi>(ReservationsApi::class.java, manager, interceptors))
            }
            28 -> {
                val scope = p1 as Scope
                // A new empty MemoryCache is made each time this case runs, so cached reservations
                // live only as long as the repository instance that owns them.
                DefaultReservationsRepository(
                    MemoryCache<String, ReservationEntity>(),
                    scope.get<ReservationsLocalDataSource>(ReservationsLocalDataSource::class, null, null),
                    scope.get<ReservationsRemoteDataSource>(ReservationsRemoteDataSource::class, null, null)
                )
            }
            else -> {
                // Reached for any index outside 0 through 28, negatives included, and builds the
                // parameters service with the same interceptor array as the other remote sources.
                val scope = p1 as Scope
                val manager = scope.get<EnvironmentManager>(EnvironmentManager::class, null, null)
                val interceptors = arrayOf(
                    scope.get<Interceptor>(Interceptor::class, TypeQualifier(DefaultTokenAuthenticatorInterceptor::class), null)
                )
                DefaultParametersRemoteDataSource(RetrofitServiceProvider<ParametersApi>(ParametersApi::class.java, manager, interceptors))
            }
        }
    }
}
