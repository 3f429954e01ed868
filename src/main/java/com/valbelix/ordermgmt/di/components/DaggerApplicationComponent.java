/*
 * Builds and hands out the app's object graph: long-lived network, database and event-bus objects
 * are made once, and use cases and presenters are assembled from them and pushed into activities,
 * fragments and intent services. A caller gets a Builder from builder(), supplies all three
 * modules and calls build(). The constructor then runs initialize(), which only links providers
 * together and creates none of the objects they yield. Context, AppDatabase, Gson, Cache,
 * OkHttpClient, Retrofit, ApiService, DataRepository and RxBus are memoized by DoubleCheck and are
 * created on their first get(). Every use case, FormatUtils and presenter is built with new by a
 * private method on each request, so no two injections share a presenter. Each public inject
 * overload forwards to a private helper that sets the target's fields through that type's
 * MembersInjector.
 */
package com.valbelix.ordermgmt.di.components;

import android.content.Context;

import com.google.gson.Gson;
import com.valbelix.ahe.ui.geoTag.GeoTagPresenterImpl;
import com.valbelix.ordermgmt.data.DataRepository;
import com.valbelix.ordermgmt.data.local.AppDatabase;
import com.valbelix.ordermgmt.data.local.LocalDataSource;
import com.valbelix.ordermgmt.data.local.LocalDataSource_Factory;
import com.valbelix.ordermgmt.data.remote.ApiService;
import com.valbelix.ordermgmt.data.remote.RemoteDataSource;
import com.valbelix.ordermgmt.data.remote.RemoteDataSource_Factory;
import com.valbelix.ordermgmt.di.modules.ApplicationModule;
import com.valbelix.ordermgmt.di.modules.ApplicationModule_ProviderDataRepositoryFactory;
import com.valbelix.ordermgmt.di.modules.ApplicationModule_ProviderRxBusFactory;
import com.valbelix.ordermgmt.di.modules.ApplicationModule_ProvidesApplicationContextFactory;
import com.valbelix.ordermgmt.di.modules.DbModule;
import com.valbelix.ordermgmt.di.modules.DbModule_ProvidesAppDatabaseFactory;
import com.valbelix.ordermgmt.di.modules.NetworkModule;
import com.valbelix.ordermgmt.di.modules.NetworkModule_ProvideApiServiceFactory;
import com.valbelix.ordermgmt.di.modules.NetworkModule_ProvideGsonFactory;
import com.valbelix.ordermgmt.di.modules.NetworkModule_ProvideOkHttpCacheFactory;
import com.valbelix.ordermgmt.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.valbelix.ordermgmt.di.modules.NetworkModule_ProvideRetrofitFactory;
import com.valbelix.ordermgmt.domain.auth.PasswordUseCase;
import com.valbelix.ordermgmt.domain.auth.UserUseCase;
import com.valbelix.ordermgmt.domain.cart.AddToCartUseCase;
import com.valbelix.ordermgmt.domain.cart.FetchCartItemCountUseCase;
import com.valbelix.ordermgmt.domain.cart.FetchCartItemsUseCase;
import com.valbelix.ordermgmt.domain.cart.GetReportUseCase;
import com.valbelix.ordermgmt.domain.cart.OrderItemUseCase;
import com.valbelix.ordermgmt.domain.cart.RemoveCartItemUseCase;
import com.valbelix.ordermgmt.domain.catalogPrice.CatalogPriceUseCase;
import com.valbelix.ordermgmt.domain.category.FetchCategoriesFromServerUseCase;
import com.valbelix.ordermgmt.domain.category.FetchCategoriesUseCase;
import com.valbelix.ordermgmt.domain.category.LoadCategoriesByCodeUseCase;
import com.valbelix.ordermgmt.domain.category.SaveCategoriesUseCase;
import com.valbelix.ordermgmt.domain.customers.CustomerUseCase;
import com.valbelix.ordermgmt.domain.dashboard.DashboardUseCase;
import com.valbelix.ordermgmt.domain.homePage.HomePageUseCase;
import com.valbelix.ordermgmt.domain.orders.OrdersUseCase;
import com.valbelix.ordermgmt.domain.otp.OtpUseCase;
import com.valbelix.ordermgmt.domain.payment.PaymentUseCase;
import com.valbelix.ordermgmt.domain.pendingOrders.PendingOrdersUseCase;
import com.valbelix.ordermgmt.domain.product.AddCommentUseCase;
import com.valbelix.ordermgmt.domain.product.FetchProductsFromServerUseCase;
import com.valbelix.ordermgmt.domain.shipments.ShipmentUseCase;
import com.valbelix.ordermgmt.domain.sizeset.FetchCartSizeSetUseCase;
import com.valbelix.ordermgmt.domain.sizeset.FetchSizeSetUseCase;
import com.valbelix.ordermgmt.domain.sizeset.SaveSizeSetUseCase;
import com.valbelix.ordermgmt.domain.styleMaster.StyleMasterUseCase;
import com.valbelix.ordermgmt.domain.wishlist.FetchLocalWishlistUseCase;
import com.valbelix.ordermgmt.domain.wishlist.FetchServerWishlistUseCase;
import com.valbelix.ordermgmt.service.DataGetIntentService;
import com.valbelix.ordermgmt.service.DataGetIntentService_MembersInjector;
import com.valbelix.ordermgmt.service.DataPostIntentService;
import com.valbelix.ordermgmt.service.DataPostIntentService_MembersInjector;
import com.valbelix.ordermgmt.ui.common.customalertdialog.CustomAlertDialogFragment;
import com.valbelix.ordermgmt.ui.common.customalertdialog.CustomAlertDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.common.customalertdialog.CustomAlertDialogPresenter;
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment;
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.add_cart.AddOrEditCartPresenter;
import com.valbelix.ordermgmt.ui.components.add_customer.AddCustomerFragment;
import com.valbelix.ordermgmt.ui.components.add_customer.AddCustomerFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.add_customer.AddCustomerPresenter;
import com.valbelix.ordermgmt.ui.components.add_customer.AddMoreCustomerDetailFragment;
import com.valbelix.ordermgmt.ui.components.add_customer.AddMoreCustomerDetailFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity;
import com.valbelix.ordermgmt.ui.components.add_customer.AddNewCustomerActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.add_customer.GuestCustomerActivity;
import com.valbelix.ordermgmt.ui.components.add_customer.GuestCustomerActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.cart.CartActivity;
import com.valbelix.ordermgmt.ui.components.cart.CartActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.cart.CartPresenter;
import com.valbelix.ordermgmt.ui.components.cartMustBuy.CartMustBuyPresenter;
import com.valbelix.ordermgmt.ui.components.cartMustBuy.MustBuyDialogFragment;
import com.valbelix.ordermgmt.ui.components.cartMustBuy.MustBuyDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorDialogFragment;
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.cartStockError.CartStockErrorPresenter;
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsActivity;
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.cartView.CartDetailsPresenter;
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity;
import com.valbelix.ordermgmt.ui.components.categories.CategoryActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.categories.CategoryPresenter;
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity;
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.change_password.ChangePasswordPresenter;
import com.valbelix.ordermgmt.ui.components.chequeCollection.ChequeCollectionActivity;
import com.valbelix.ordermgmt.ui.components.chequeCollection.ChequeCollectionActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.chequeCollection.ChequeCollectionPresenter;
import com.valbelix.ordermgmt.ui.components.customer_feedback.CustomerFeedbackActivity;
import com.valbelix.ordermgmt.ui.components.customer_feedback.CustomerFeedbackActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.customer_feedback.CustomerFeedbackPresenter;
import com.valbelix.ordermgmt.ui.components.customers.CustomerListFragment;
import com.valbelix.ordermgmt.ui.components.customers.CustomerListFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity;
import com.valbelix.ordermgmt.ui.components.customers.CustomersActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.customers.CustomersPresenter;
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity;
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.dashboard.DashboardPresenter;
import com.valbelix.ordermgmt.ui.components.feedback.FeedbackPresenter;
import com.valbelix.ordermgmt.ui.components.feedback.SelectFeedbackTypeActivity;
import com.valbelix.ordermgmt.ui.components.feedback.SelectFeedbackTypeActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.filter.ProductFilterFragment;
import com.valbelix.ordermgmt.ui.components.filter.ProductFilterFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.filter.ProductFilterPresenter;
import com.valbelix.ordermgmt.ui.components.geoTag.GeoTagActivity;
import com.valbelix.ordermgmt.ui.components.geoTag.GeoTagActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.home.HomeActivity;
import com.valbelix.ordermgmt.ui.components.home.HomeActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.home.HomeFragment;
import com.valbelix.ordermgmt.ui.components.home.HomeFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.home.HomePresenter;
import com.valbelix.ordermgmt.ui.components.login.LoginActivity;
import com.valbelix.ordermgmt.ui.components.login.LoginActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.login.LoginPresenter;
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment;
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.multicustomer.MultiCustomerPresenter;
import com.valbelix.ordermgmt.ui.components.orders.OrderDetailsViewActivity;
import com.valbelix.ordermgmt.ui.components.orders.OrderDetailsViewActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.orders.OrderSummaryActivity;
import com.valbelix.ordermgmt.ui.components.orders.OrderSummaryActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity;
import com.valbelix.ordermgmt.ui.components.orders.OrdersActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.orders.OrdersFragment;
import com.valbelix.ordermgmt.ui.components.orders.OrdersFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.orders.OrdersPresenter;
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragment;
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragmentPresenter;
import com.valbelix.ordermgmt.ui.components.orders.order_qty_view.OrderQtyViewDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.otp.EnterMobileForOtpFragment;
import com.valbelix.ordermgmt.ui.components.otp.EnterMobileForOtpFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpActivity;
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.otp.LoginWithOtpPresenter;
import com.valbelix.ordermgmt.ui.components.otp.VerifyOtpFragment;
import com.valbelix.ordermgmt.ui.components.otp.VerifyOtpFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment;
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.pendingOrder.PendingOrdersPresenter;
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity;
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailFragment;
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.productdetail.ProductDetailPresenter;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageFragment;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImagePresenter;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageViewDialogFragment;
import com.valbelix.ordermgmt.ui.components.productimages.ProductImageViewDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.products.ProductPresenter;
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity;
import com.valbelix.ordermgmt.ui.components.products.ProductsActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.products.ProductsFragment;
import com.valbelix.ordermgmt.ui.components.products.ProductsFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.products.tab.ProductsActivityTab;
import com.valbelix.ordermgmt.ui.components.products.tab.ProductsActivityTab_MembersInjector;
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment;
import com.valbelix.ordermgmt.ui.components.profile.ProfileFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.profile.ProfilePresenter;
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity;
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.sample_tracking.SampleTrackingPresenter;
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity;
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.shipments.ShipmentsPresenter;
import com.valbelix.ordermgmt.ui.components.shipments.courier.CourierActivity;
import com.valbelix.ordermgmt.ui.components.shipments.courier.CourierActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.shipments.invoice.InvoiceActivity;
import com.valbelix.ordermgmt.ui.components.shipments.invoice.InvoiceActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.shipments.shipment_packing.ShipmentPackingFragment;
import com.valbelix.ordermgmt.ui.components.shipments.shipment_packing.ShipmentPackingFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment;
import com.valbelix.ordermgmt.ui.components.shipments.shipments.ShipmentsFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetFragment;
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.sizeset.SizeSetPresenter;
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity;
import com.valbelix.ordermgmt.ui.components.splash.SplashActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.splash.SplashPresenter;
import com.valbelix.ordermgmt.ui.components.stream.WebViewFragment;
import com.valbelix.ordermgmt.ui.components.stream.WebViewFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.stream.WebViewPresenter;
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity;
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.targetVsActual.TargetVsActualPresenter;
import com.valbelix.ordermgmt.ui.components.targetinfo.TargetInfoDialogFragment;
import com.valbelix.ordermgmt.ui.components.targetinfo.TargetInfoDialogFragment_MembersInjector;
import com.valbelix.ordermgmt.ui.components.targetinfo.TargetInfoPresenter;
import com.valbelix.ordermgmt.ui.components.video_player.VideoPlayerActivity;
import com.valbelix.ordermgmt.ui.components.video_player.VideoPlayerActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.video_player.VideoPlayerPresenter;
import com.valbelix.ordermgmt.ui.components.visit_plan.NewVisitPlanActivity;
import com.valbelix.ordermgmt.ui.components.visit_plan.NewVisitPlanActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.visit_plan.VisitPlanPresenter;
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity;
import com.valbelix.ordermgmt.ui.components.wishlist.WishListActivity_MembersInjector;
import com.valbelix.ordermgmt.ui.components.wishlist.WishListPresenter;
import com.valbelix.ordermgmt.utils.FormatUtils;
import com.valbelix.ordermgmt.utils.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Its only state is the provider fields below; initialize() assigns them once and the factory and
 * injection methods only read them afterwards, so after construction the component behaves as a
 * read-only recipe book plus a few lazily created singletons.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Memoized Gson; within this class the Retrofit factory is its only reader, so every Retrofit
   * instance this component hands out is built around the same Gson object.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Memoized HTTP cache; the OkHttpClient factory is its only reader here, so at most one Cache
   * object is created per component.
   */
  private Provider<Cache> provideOkHttpCacheProvider;

  /**
   * Memoized OkHttpClient built from the cache provider; the Retrofit factory is its only reader
   * here, so every request made through ApiService goes through this single client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized Retrofit that combines the Gson and client providers; the ApiService factory is its
   * only reader in this class.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Memoized ApiService; it is read both by remoteDataSourceProvider and directly by
   * remoteDataSource(), so every remote data source in the component, however it was built, calls
   * through this one ApiService object.
   */
  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache what it yields; the
   * DataRepository factory is its only reader, and because that factory is memoized it is asked
   * for a value once.
   */
  private Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Memoized application Context from ApplicationModule; presenters and every FormatUtils instance
   * receive this same object, so replacing it with something shorter-lived would affect all of
   * them at once.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Memoized AppDatabase, so one database object exists per component; the LocalDataSource factory
   * is its only reader here.
   */
  private Provider<AppDatabase> providesAppDatabaseProvider;

  /**
   * LocalDataSource provider built over the database provider; not memoized here, and read only by
   * the repository factory, which is itself memoized.
   */
  private Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Memoized DataRepository over the local and remote sources; nearly every use case wraps it, so
   * all use cases, presenters and both intent services work against the same repository object and
   * any state it holds.
   */
  private Provider<DataRepository> providerDataRepositoryProvider;

  /**
   * Memoized RxBus; every presenter, fragment and service given a bus here receives this one
   * instance, which is what lets objects built at different times reach each other through it.
   */
  private Provider<RxBus> providerRxBusProvider;

  /**
   * Private, so build() is the only way in, and build() has already checked that none of the three
   * modules is null before this runs.
   */
  private DaggerApplicationComponent(
      ApplicationModule applicationModuleParam,
      DbModule dbModuleParam,
      NetworkModule networkModuleParam) {

    // Provider wiring has to exist before any factory or inject method runs, because all of them
    // read the fields initialize() assigns; doing it in the constructor means every instance
    // build() returns is already fully linked.
    initialize(applicationModuleParam, dbModuleParam, networkModuleParam);

  }

  /**
   * Builder's constructor is private, so this static method is the single way for other code to
   * start assembling a component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Like the other use-case factories below, this returns a new object on every call, wrapping the
   * memoized repository; for example cartPresenter() and shipmentsPresenter() each receive a
   * distinct PaymentUseCase, both backed by one DataRepository.
   */
  private PaymentUseCase paymentUseCase() {
    return new PaymentUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * OrderItemUseCase is requested by many presenters and by DataGetIntentService; each caller gets
   * its own instance, so nothing stored inside one is visible to another unless it lives in the
   * shared repository.
   */
  private OrderItemUseCase orderItemUseCase() {
    return new OrderItemUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh OrdersUseCase per call; read by the cart, product detail, orders, order-quantity and
   * sample-tracking presenters.
   */
  private OrdersUseCase ordersUseCase() {
    return new OrdersUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh GetReportUseCase per call over the shared repository; within this class only
   * cartPresenter() asks for it.
   */
  private GetReportUseCase getReportUseCase() {
    return new GetReportUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh StyleMasterUseCase per call; many presenters and DataGetIntentService each get their own
   * copy.
   */
  private StyleMasterUseCase styleMasterUseCase() {
    return new StyleMasterUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh PendingOrdersUseCase per call; read by the cart, target-versus-actual and pending-orders
   * presenters.
   */
  private PendingOrdersUseCase pendingOrdersUseCase() {
    return new PendingOrdersUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh UserUseCase per call; the login, OTP, home, product, category, customer, dashboard and
   * cart presenters all take one.
   */
  private UserUseCase userUseCase() {
    return new UserUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh FetchCartItemCountUseCase per call, read by the cart, home and product presenters.
   */
  private FetchCartItemCountUseCase fetchCartItemCountUseCase() {
    return new FetchCartItemCountUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Builds the cart presenter from the shared Context and eight fresh use cases, passed
   * positionally in the order the CartPresenter constructor declares; each injectCartActivity call
   * triggers a new presenter.
   */
  private CartPresenter cartPresenter() {
    return new CartPresenter(
        providesApplicationContextProvider.get(),
        paymentUseCase(),
        orderItemUseCase(),
        ordersUseCase(),
        getReportUseCase(),
        styleMasterUseCase(),
        pendingOrdersUseCase(),
        userUseCase(),
        fetchCartItemCountUseCase());
  }

  /**
   * Fresh FetchCategoriesUseCase per call over the shared repository; read by several presenters,
   * the dashboard presenter among them.
   */
  private FetchCategoriesUseCase fetchCategoriesUseCase() {
    return new FetchCategoriesUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Creates a new RemoteDataSource directly around the memoized ApiService rather than reading
   * remoteDataSourceProvider, so each call yields an object distinct from the one the repository
   * was given, while all of them still send requests through the same ApiService.
   */
  private RemoteDataSource remoteDataSource() {
    return new RemoteDataSource(provideApiServiceProvider.get());
  }

  /**
   * Unlike most use cases here, this one is given a remote data source from remoteDataSource()
   * instead of the DataRepository, so it never sees the repository or its local source.
   */
  private FetchProductsFromServerUseCase fetchProductsFromServerUseCase() {
    return new FetchProductsFromServerUseCase(remoteDataSource());
  }

  /**
   * Receives both a fresh remote data source and the shared repository, so it can reach the server
   * directly and through the repository.
   */
  private HomePageUseCase homePageUseCase() {
    return new HomePageUseCase(remoteDataSource(), providerDataRepositoryProvider.get());
  }

  /**
   * Builds the home presenter from seven fresh use cases plus the shared RxBus and Context;
   * HomeActivity and HomeFragment each call this, so the activity and its fragment hold two
   * separate HomePresenter objects that share only the bus, repository and Context.
   */
  private HomePresenter homePresenter() {
    return new HomePresenter(
        fetchCategoriesUseCase(),
        fetchCartItemCountUseCase(),
        orderItemUseCase(),
        fetchProductsFromServerUseCase(),
        providerRxBusProvider.get(),
        homePageUseCase(),
        styleMasterUseCase(),
        userUseCase(),
        providesApplicationContextProvider.get());
  }

  /**
   * Fresh FetchCategoriesFromServerUseCase over the shared repository; the login, OTP, category,
   * customer, add-customer and geo-tag flows and DataGetIntentService each request one.
   */
  private FetchCategoriesFromServerUseCase fetchCategoriesFromServerUseCase() {
    return new FetchCategoriesFromServerUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh SaveCategoriesUseCase; it is requested alongside the server category fetch in each of
   * those same flows.
   */
  private SaveCategoriesUseCase saveCategoriesUseCase() {
    return new SaveCategoriesUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * The login presenter gets the Context, the user use case and the category fetch/save pair, in
   * the order its constructor declares them.
   */
  private LoginPresenter loginPresenter() {
    return new LoginPresenter(
        providesApplicationContextProvider.get(),
        userUseCase(),
        fetchCategoriesFromServerUseCase(),
        saveCategoriesUseCase());
  }

  /**
   * Fresh FetchCartItemsUseCase per call; only productPresenter() asks for it in this class.
   */
  private FetchCartItemsUseCase fetchCartItemsUseCase() {
    return new FetchCartItemsUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh FetchCartSizeSetUseCase; read by the product, product detail and add-or-edit-cart
   * presenters.
   */
  private FetchCartSizeSetUseCase fetchCartSizeSetUseCase() {
    return new FetchCartSizeSetUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh FetchLocalWishlistUseCase; read by the product, wishlist and add-or-edit-cart presenters
   * and by DataGetIntentService.
   */
  private FetchLocalWishlistUseCase fetchLocalWishlistUseCase() {
    return new FetchLocalWishlistUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Pairs the shared repository with a fresh remote data source, so each CatalogPriceUseCase holds
   * its own RemoteDataSource object over the common ApiService.
   */
  private CatalogPriceUseCase catalogPriceUseCase() {
    return new CatalogPriceUseCase(providerDataRepositoryProvider.get(), remoteDataSource());
  }

  /**
   * New FormatUtils per call, bound to the shared application Context; several presenters each
   * hold their own instance.
   */
  private FormatUtils formatUtils() {
    return new FormatUtils(providesApplicationContextProvider.get());
  }

  /**
   * The product list presenter takes thirteen arguments: ten fresh use cases, the shared RxBus,
   * the shared Context and a fresh FormatUtils; ProductsFragment, ProductsActivity and
   * ProductsActivityTab each get a separate instance.
   */
  private ProductPresenter productPresenter() {
    return new ProductPresenter(
        fetchCartItemCountUseCase(),
        fetchCartItemsUseCase(),
        orderItemUseCase(),
        fetchCartSizeSetUseCase(),
        fetchProductsFromServerUseCase(),
        fetchLocalWishlistUseCase(),
        fetchCategoriesUseCase(),
        styleMasterUseCase(),
        userUseCase(),
        catalogPriceUseCase(),
        providerRxBusProvider.get(),
        providesApplicationContextProvider.get(),
        formatUtils());
  }

  /**
   * Fresh AddToCartUseCase; read by the product detail, size set, orders and add-or-edit-cart
   * presenters and by DataGetIntentService.
   */
  private AddToCartUseCase addToCartUseCase() {
    return new AddToCartUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh AddCommentUseCase; only productDetailPresenter() asks for it in this class.
   */
  private AddCommentUseCase addCommentUseCase() {
    return new AddCommentUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Product detail presenter with eleven dependencies including the shared RxBus; it is used by
   * both ProductDetailFragment and ProductDetailActivity, each getting its own instance.
   */
  private ProductDetailPresenter productDetailPresenter() {
    return new ProductDetailPresenter(
        providesApplicationContextProvider.get(),
        addToCartUseCase(),
        fetchCartSizeSetUseCase(),
        orderItemUseCase(),
        fetchCategoriesUseCase(),
        addCommentUseCase(),
        providerRxBusProvider.get(),
        fetchProductsFromServerUseCase(),
        styleMasterUseCase(),
        ordersUseCase(),
        catalogPriceUseCase());
  }

  /**
   * Fresh SaveSizeSetUseCase; read by the size-set presenter and DataGetIntentService.
   */
  private SaveSizeSetUseCase saveSizeSetUseCase() {
    return new SaveSizeSetUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh FetchSizeSetUseCase; read by the size-set presenter and DataGetIntentService.
   */
  private FetchSizeSetUseCase fetchSizeSetUseCase() {
    return new FetchSizeSetUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Size-set presenter built from seven fresh use cases; it receives no Context or RxBus from this
   * graph.
   */
  private SizeSetPresenter sizeSetPresenter() {
    return new SizeSetPresenter(
        saveSizeSetUseCase(),
        fetchSizeSetUseCase(),
        orderItemUseCase(),
        addToCartUseCase(),
        fetchCategoriesUseCase(),
        styleMasterUseCase(),
        catalogPriceUseCase());
  }

  /**
   * Fresh LoadCategoriesByCodeUseCase; only categoryPresenter() asks for it.
   */
  private LoadCategoriesByCodeUseCase loadCategoriesByCodeUseCase() {
    return new LoadCategoriesByCodeUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Category presenter mixes six fresh use cases with a fresh FormatUtils and the shared Context.
   */
  private CategoryPresenter categoryPresenter() {
    return new CategoryPresenter(
        loadCategoriesByCodeUseCase(),
        fetchProductsFromServerUseCase(),
        styleMasterUseCase(),
        fetchCategoriesFromServerUseCase(),
        saveCategoriesUseCase(),
        userUseCase(),
        formatUtils(),
        providesApplicationContextProvider.get());
  }

  /**
   * Fresh RemoveCartItemUseCase; only cartDetailsPresenter() asks for it.
   */
  private RemoveCartItemUseCase removeCartItemUseCase() {
    return new RemoveCartItemUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Cart details presenter with the shared Context and RxBus plus six fresh use cases; it is
   * handed to CartDetailsActivity.
   */
  private CartDetailsPresenter cartDetailsPresenter() {
    return new CartDetailsPresenter(
        providesApplicationContextProvider.get(),
        providerRxBusProvider.get(),
        removeCartItemUseCase(),
        orderItemUseCase(),
        fetchCategoriesUseCase(),
        fetchProductsFromServerUseCase(),
        styleMasterUseCase(),
        catalogPriceUseCase());
  }

  /**
   * Fresh FetchServerWishlistUseCase; DataGetIntentService is its only consumer in this class.
   */
  private FetchServerWishlistUseCase fetchServerWishlistUseCase() {
    return new FetchServerWishlistUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Fresh CustomerUseCase; read by the profile, customer, add-customer, visit-plan, feedback,
   * cheque-collection and geo-tag presenters.
   */
  private CustomerUseCase customerUseCase() {
    return new CustomerUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Profile presenter needs only the Context, an order item use case and a customer use case.
   */
  private ProfilePresenter profilePresenter() {
    return new ProfilePresenter(
        providesApplicationContextProvider.get(), orderItemUseCase(), customerUseCase());
  }

  /**
   * OrdersPresenter is injected into OrdersActivity, OrderSummaryActivity, OrdersFragment and
   * OrderDetailsViewActivity, and each of the four receives its own new instance from this method.
   */
  private OrdersPresenter ordersPresenter() {
    return new OrdersPresenter(ordersUseCase(), addToCartUseCase(), formatUtils());
  }

  /**
   * Target-versus-actual presenter built from a single pending-orders use case.
   */
  private TargetVsActualPresenter targetVsActualPresenter() {
    return new TargetVsActualPresenter(pendingOrdersUseCase());
  }

  /**
   * Fresh ShipmentUseCase; only shipmentsPresenter() asks for it.
   */
  private ShipmentUseCase shipmentUseCase() {
    return new ShipmentUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * ShipmentsPresenter is injected into five screens (ShipmentsActivity, InvoiceActivity,
   * CourierActivity, ShipmentPackingFragment and ShipmentsFragment), each with a separate
   * instance.
   */
  private ShipmentsPresenter shipmentsPresenter() {
    return new ShipmentsPresenter(shipmentUseCase(), paymentUseCase(), formatUtils());
  }

  /**
   * Shared presenter type for CustomersActivity and CustomerListFragment; each of those gets its
   * own object.
   */
  private CustomersPresenter customersPresenter() {
    return new CustomersPresenter(
        customerUseCase(),
        fetchCategoriesFromServerUseCase(),
        saveCategoriesUseCase(),
        userUseCase(),
        formatUtils());
  }

  /**
   * AddCustomerPresenter is given to AddNewCustomerActivity, AddCustomerFragment,
   * AddMoreCustomerDetailFragment and GuestCustomerActivity, so a screen and its fragments each
   * hold a different presenter.
   */
  private AddCustomerPresenter addCustomerPresenter() {
    return new AddCustomerPresenter(
        customerUseCase(),
        providesApplicationContextProvider.get(),
        fetchCategoriesFromServerUseCase(),
        userUseCase(),
        saveCategoriesUseCase(),
        homePageUseCase());
  }

  /**
   * Visit plan presenter depends only on a customer use case.
   */
  private VisitPlanPresenter visitPlanPresenter() {
    return new VisitPlanPresenter(customerUseCase());
  }

  /**
   * Customer feedback presenter depends only on a customer use case.
   */
  private CustomerFeedbackPresenter customerFeedbackPresenter() {
    return new CustomerFeedbackPresenter(customerUseCase());
  }

  /**
   * Geo-tag presenter takes a customer use case plus the category fetch/save pair.
   */
  private GeoTagPresenterImpl geoTagPresenterImpl() {
    return new GeoTagPresenterImpl(
        customerUseCase(), fetchCategoriesFromServerUseCase(), saveCategoriesUseCase());
  }

  /**
   * Wishlist presenter combines five fresh use cases with the shared Context.
   */
  private WishListPresenter wishListPresenter() {
    return new WishListPresenter(
        fetchCategoriesUseCase(),
        fetchLocalWishlistUseCase(),
        fetchProductsFromServerUseCase(),
        styleMasterUseCase(),
        catalogPriceUseCase(),
        providesApplicationContextProvider.get());
  }

  /**
   * Add-or-edit-cart presenter takes the shared Context and five fresh use cases.
   */
  private AddOrEditCartPresenter addOrEditCartPresenter() {
    return new AddOrEditCartPresenter(
        providesApplicationContextProvider.get(),
        addToCartUseCase(),
        fetchCartSizeSetUseCase(),
        orderItemUseCase(),
        fetchProductsFromServerUseCase(),
        fetchLocalWishlistUseCase());
  }

  /**
   * Fresh PasswordUseCase; read by both the change-password and cart-stock-error presenters.
   */
  private PasswordUseCase passwordUseCase() {
    return new PasswordUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Change-password presenter takes a password use case and an order item use case.
   */
  private ChangePasswordPresenter changePasswordPresenter() {
    return new ChangePasswordPresenter(passwordUseCase(), orderItemUseCase());
  }

  /**
   * Product filter presenter needs only the server product use case; the filter fragment gets the
   * RxBus separately.
   */
  private ProductFilterPresenter productFilterPresenter() {
    return new ProductFilterPresenter(fetchProductsFromServerUseCase());
  }

  /**
   * Order-quantity dialog presenter built from one orders use case.
   */
  private OrderQtyViewDialogFragmentPresenter orderQtyViewDialogFragmentPresenter() {
    return new OrderQtyViewDialogFragmentPresenter(ordersUseCase());
  }

  /**
   * Fresh OtpUseCase; only loginWithOtpPresenter() asks for it.
   */
  private OtpUseCase otpUseCase() {
    return new OtpUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * LoginWithOtpActivity, EnterMobileForOtpFragment and VerifyOtpFragment each receive a separate
   * instance from this method, so state kept in one of those presenters is not visible to the
   * others.
   */
  private LoginWithOtpPresenter loginWithOtpPresenter() {
    return new LoginWithOtpPresenter(
        providesApplicationContextProvider.get(),
        otpUseCase(),
        userUseCase(),
        fetchCategoriesFromServerUseCase(),
        saveCategoriesUseCase());
  }

  /**
   * Built from the same two dependency types as changePasswordPresenter(): a password use case and
   * an order item use case.
   */
  private CartStockErrorPresenter cartStockErrorPresenter() {
    return new CartStockErrorPresenter(passwordUseCase(), orderItemUseCase());
  }

  /**
   * pendingOrdersUseCase() is called twice, so the first and third constructor arguments are two
   * distinct PendingOrdersUseCase objects, both backed by the same repository.
   */
  private PendingOrdersPresenter pendingOrdersPresenter() {
    return new PendingOrdersPresenter(
        pendingOrdersUseCase(), homePageUseCase(), pendingOrdersUseCase(), formatUtils());
  }

  /**
   * Cheque collection presenter depends only on a customer use case.
   */
  private ChequeCollectionPresenter chequeCollectionPresenter() {
    return new ChequeCollectionPresenter(customerUseCase());
  }

  /**
   * Feedback presenter takes a customer use case and a fresh FormatUtils.
   */
  private FeedbackPresenter feedbackPresenter() {
    return new FeedbackPresenter(customerUseCase(), formatUtils());
  }

  /**
   * Fresh DashboardUseCase; only dashboardPresenter() asks for it.
   */
  private DashboardUseCase dashboardUseCase() {
    return new DashboardUseCase(providerDataRepositoryProvider.get());
  }

  /**
   * Dashboard presenter takes dashboard, category and user use cases.
   */
  private DashboardPresenter dashboardPresenter() {
    return new DashboardPresenter(dashboardUseCase(), fetchCategoriesUseCase(), userUseCase());
  }

  /**
   * Sample tracking presenter takes an orders use case and a fresh FormatUtils.
   */
  private SampleTrackingPresenter sampleTrackingPresenter() {
    return new SampleTrackingPresenter(ordersUseCase(), formatUtils());
  }

  /**
   * Only links providers; no module method runs here, since DoubleCheck and the factories defer
   * work until their first get(). Each assignment reads fields set earlier in this method, so the
   * order matters: moving a line above the fields it reads would hand that factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final DbModule dbModuleParam,
      final NetworkModule networkModuleParam) {
    // Nothing else in this method reads the Context provider; memoizing it means the module method
    // runs at most once and every later get() returns the same Context.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidesApplicationContextFactory.create(applicationModuleParam));
    // The database provider must be assigned before the next line, which captures its current
    // value when creating the LocalDataSource factory.
    this.providesAppDatabaseProvider =
        DoubleCheck.provider(DbModule_ProvidesAppDatabaseFactory.create(dbModuleParam));
    // Plain factory with no DoubleCheck, so the component itself adds no caching to
    // LocalDataSource objects.
    this.localDataSourceProvider = LocalDataSource_Factory.create(providesAppDatabaseProvider);
    // Gson has no upstream dependency but must be set before the Retrofit factory below captures
    // it.
    this.provideGsonProvider =
        DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(networkModuleParam));
    // The cache must be set before the OkHttpClient factory captures it on the next assignment.
    this.provideOkHttpCacheProvider =
        DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam));
    // Client factory captures the cache provider; the chain runs cache, then client, then
    // Retrofit, then ApiService, each step needing the previous field already assigned.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideOkHttpClientFactory.create(
                networkModuleParam, provideOkHttpCacheProvider));
    // Retrofit factory captures both the Gson and client providers, so both assignments above must
    // precede it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideRetrofitFactory.create(
                networkModuleParam, provideGsonProvider, provideOkHttpClientProvider));
    // ApiService is derived from the memoized Retrofit, and is itself memoized so the same service
    // object backs every remote data source.
    this.provideApiServiceProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideApiServiceFactory.create(
                networkModuleParam, provideRetrofitProvider));
    // Unmemoized factory over ApiService; assigned before the repository provider, which captures
    // it.
    this.remoteDataSourceProvider = RemoteDataSource_Factory.create(provideApiServiceProvider);
    // Needs both the local and remote source providers from above; memoized, so the module's
    // repository method runs once and that object backs every use case in the component.
    this.providerDataRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProviderDataRepositoryFactory.create(
                applicationModuleParam, localDataSourceProvider, remoteDataSourceProvider));
    // RxBus has no dependencies in this graph and is placed last; memoizing it is what makes the
    // bus shared across every object that receives it.
    this.providerRxBusProvider =
        DoubleCheck.provider(ApplicationModule_ProviderRxBusFactory.create(applicationModuleParam));
  }

  /**
   * Each public inject overload is picked by the compile-time type of its argument and forwards to
   * the matching private helper; the helper's return value is discarded here.
   */
  @Override
  public void inject(CartActivity cartActivity) {
    injectCartActivity(cartActivity);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(ProductsFragment productsFragment) {
    injectProductsFragment(productsFragment);
  }

  @Override
  public void inject(ProductDetailFragment productDetailFragment) {
    injectProductDetailFragment(productDetailFragment);
  }

  @Override
  public void inject(ProductsActivity productsActivity) {
    injectProductsActivity(productsActivity);
  }

  @Override
  public void inject(SizeSetFragment sizeSetFragment) {
    injectSizeSetFragment(sizeSetFragment);
  }

  @Override
  public void inject(CategoryActivity categoryActivity) {
    injectCategoryActivity(categoryActivity);
  }

  @Override
  public void inject(ProductImageFragment productImageFragment) {
    injectProductImageFragment(productImageFragment);
  }

  @Override
  public void inject(ProductDetailActivity productDetailActivity) {
    injectProductDetailActivity(productDetailActivity);
  }

  @Override
  public void inject(CartDetailsActivity cartDetailsActivity) {
    injectCartDetailsActivity(cartDetailsActivity);
  }

  /**
   * The post service receives only the shared repository, unlike the get service below.
   */
  @Override
  public void inject(DataPostIntentService dataPostIntentService) {
    injectDataPostIntentService(dataPostIntentService);
  }

  /**
   * The get service receives the largest set of members of any target in this class.
   */
  @Override
  public void inject(DataGetIntentService dataGetIntentService) {
    injectDataGetIntentService(dataGetIntentService);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  @Override
  public void inject(OrdersActivity ordersActivity) {
    injectOrdersActivity(ordersActivity);
  }

  @Override
  public void inject(TargetVsActualActivity targetVsActualActivity) {
    injectTargetVsActualActivity(targetVsActualActivity);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(OrderSummaryActivity orderSummaryActivity) {
    injectOrderSummaryActivity(orderSummaryActivity);
  }

  @Override
  public void inject(OrdersFragment ordersFragment) {
    injectOrdersFragment(ordersFragment);
  }

  @Override
  public void inject(OrderDetailsViewActivity orderDetailsViewActivity) {
    injectOrderDetailsViewActivity(orderDetailsViewActivity);
  }

  @Override
  public void inject(ShipmentsActivity shipmentsActivity) {
    injectShipmentsActivity(shipmentsActivity);
  }

  @Override
  public void inject(InvoiceActivity invoiceActivity) {
    injectInvoiceActivity(invoiceActivity);
  }

  @Override
  public void inject(CourierActivity courierActivity) {
    injectCourierActivity(courierActivity);
  }

  @Override
  public void inject(ShipmentPackingFragment shipmentPackingFragment) {
    injectShipmentPackingFragment(shipmentPackingFragment);
  }

  @Override
  public void inject(ShipmentsFragment shipmentsFragment) {
    injectShipmentsFragment(shipmentsFragment);
  }

  @Override
  public void inject(CustomersActivity customersActivity) {
    injectCustomersActivity(customersActivity);
  }

  @Override
  public void inject(VideoPlayerActivity videoPlayerActivity) {
    injectVideoPlayerActivity(videoPlayerActivity);
  }

  @Override
  public void inject(AddNewCustomerActivity addNewCustomerActivity) {
    injectAddNewCustomerActivity(addNewCustomerActivity);
  }

  @Override
  public void inject(AddCustomerFragment addCustomerFragment) {
    injectAddCustomerFragment(addCustomerFragment);
  }

  @Override
  public void inject(AddMoreCustomerDetailFragment addMoreCustomerDetailFragment) {
    injectAddMoreCustomerDetailFragment(addMoreCustomerDetailFragment);
  }

  @Override
  public void inject(CustomerListFragment customerListFragment) {
    injectCustomerListFragment(customerListFragment);
  }

  @Override
  public void inject(NewVisitPlanActivity newVisitPlanActivity) {
    injectNewVisitPlanActivity(newVisitPlanActivity);
  }

  @Override
  public void inject(CustomerFeedbackActivity customerFeedbackActivity) {
    injectCustomerFeedbackActivity(customerFeedbackActivity);
  }

  @Override
  public void inject(GeoTagActivity geoTagActivity) {
    injectGeoTagActivity(geoTagActivity);
  }

  @Override
  public void inject(WishListActivity wishListActivity) {
    injectWishListActivity(wishListActivity);
  }

  @Override
  public void inject(AddOrEditCartDialogFragment addOrEditCartDialogFragment) {
    injectAddOrEditCartDialogFragment(addOrEditCartDialogFragment);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    injectChangePasswordActivity(changePasswordActivity);
  }

  @Override
  public void inject(ProductFilterFragment productFilterFragment) {
    injectProductFilterFragment(productFilterFragment);
  }

  @Override
  public void inject(OrderQtyViewDialogFragment orderQtyViewDialogFragment) {
    injectOrderQtyViewDialogFragment(orderQtyViewDialogFragment);
  }

  @Override
  public void inject(GuestCustomerActivity guestCustomerActivity) {
    injectGuestCustomerActivity(guestCustomerActivity);
  }

  @Override
  public void inject(ProductImageActivity productImageActivity) {
    injectProductImageActivity(productImageActivity);
  }

  @Override
  public void inject(ProductImageViewDialogFragment productImageViewDialogFragment) {
    injectProductImageViewDialogFragment(productImageViewDialogFragment);
  }

  @Override
  public void inject(LoginWithOtpActivity loginWithOtpActivity) {
    injectLoginWithOtpActivity(loginWithOtpActivity);
  }

  @Override
  public void inject(EnterMobileForOtpFragment enterMobileForOtpFragment) {
    injectEnterMobileForOtpFragment(enterMobileForOtpFragment);
  }

  @Override
  public void inject(VerifyOtpFragment verifyOtpFragment) {
    injectVerifyOtpFragment(verifyOtpFragment);
  }

  @Override
  public void inject(CartStockErrorDialogFragment cartStockErrorDialogFragment) {
    injectCartStockErrorDialogFragment(cartStockErrorDialogFragment);
  }

  @Override
  public void inject(PendingOrdersFragment pendingOrdersFragment) {
    injectPendingOrdersFragment(pendingOrdersFragment);
  }

  @Override
  public void inject(ChequeCollectionActivity chequeCollectionActivity) {
    injectChequeCollectionActivity(chequeCollectionActivity);
  }

  @Override
  public void inject(SelectFeedbackTypeActivity selectFeedbackTypeActivity) {
    injectSelectFeedbackTypeActivity(selectFeedbackTypeActivity);
  }

  @Override
  public void inject(ProductsActivityTab productsActivityTab) {
    injectProductsActivityTab(productsActivityTab);
  }

  @Override
  public void inject(MustBuyDialogFragment mustBuyDialogFragment) {
    injectMustBuyDialogFragment(mustBuyDialogFragment);
  }

  @Override
  public void inject(TargetInfoDialogFragment targetInfoDialogFragment) {
    injectTargetInfoDialogFragment(targetInfoDialogFragment);
  }

  @Override
  public void inject(MultiCustomerDialogFragment multiCustomerDialogFragment) {
    injectMultiCustomerDialogFragment(multiCustomerDialogFragment);
  }

  @Override
  public void inject(CustomAlertDialogFragment customAlertDialogFragment) {
    injectCustomAlertDialogFragment(customAlertDialogFragment);
  }

  @Override
  public void inject(DashboardActivity dashboardActivity) {
    injectDashboardActivity(dashboardActivity);
  }

  @Override
  public void inject(SampleTrackingActivity sampleTrackingActivity) {
    injectSampleTrackingActivity(sampleTrackingActivity);
  }

  /**
   * The helper sets the presenter field through the activity's MembersInjector and returns the
   * same instance it was given.
   */
  private CartActivity injectCartActivity(CartActivity instance) {
    CartActivity_MembersInjector.injectCartPresenter(instance, cartPresenter());
    return instance;
  }

  /**
   * The activity receives a new HomePresenter, distinct from the one HomeFragment gets.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectHomePresenter(instance, homePresenter());
    return instance;
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    HomeFragment_MembersInjector.injectHomePresenter(instance, homePresenter());
    return instance;
  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectLoginPresenter(instance, loginPresenter());
    return instance;
  }

  /**
   * SplashPresenter is built with no arguments, so the splash screen draws nothing from this
   * graph.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashPresenter(instance, new SplashPresenter());
    return instance;
  }

  private ProductsFragment injectProductsFragment(ProductsFragment instance) {
    ProductsFragment_MembersInjector.injectProductPresenter(instance, productPresenter());
    return instance;
  }

  /**
   * The fragment gets two members: a fresh product detail presenter and the shared bus.
   */
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    ProductDetailFragment_MembersInjector.injectProductDetailPresenter(
        instance, productDetailPresenter());
    // This RxBus is the same memoized instance passed into productDetailPresenter() just above, so
    // the fragment and its presenter hold one bus between them.
    ProductDetailFragment_MembersInjector.injectRxBus(instance, providerRxBusProvider.get());
    return instance;
  }

  private ProductsActivity injectProductsActivity(ProductsActivity instance) {
    ProductsActivity_MembersInjector.injectProductPresenter(instance, productPresenter());
    return instance;
  }

  private SizeSetFragment injectSizeSetFragment(SizeSetFragment instance) {
    SizeSetFragment_MembersInjector.injectSizeSetPresenter(instance, sizeSetPresenter());
    return instance;
  }

  private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
    CategoryActivity_MembersInjector.injectCategoryPresenter(instance, categoryPresenter());
    return instance;
  }

  /**
   * ProductImagePresenter is built with no arguments, so this fragment gets nothing from the
   * graph.
   */
  private ProductImageFragment injectProductImageFragment(ProductImageFragment instance) {
    ProductImageFragment_MembersInjector.injectProductImagePresenter(
        instance, new ProductImagePresenter());
    return instance;
  }

  /**
   * Unlike the fragment, the activity receives only a presenter and no RxBus.
   */
  private ProductDetailActivity injectProductDetailActivity(ProductDetailActivity instance) {
    ProductDetailActivity_MembersInjector.injectProductDetailPresenter(
        instance, productDetailPresenter());
    return instance;
  }

  private CartDetailsActivity injectCartDetailsActivity(CartDetailsActivity instance) {
    // The injector method is named for a cart presenter but is given the CartDetailsPresenter
    // built by cartDetailsPresenter().
    CartDetailsActivity_MembersInjector.injectCartPresenter(instance, cartDetailsPresenter());
    return instance;
  }

  private DataPostIntentService injectDataPostIntentService(DataPostIntentService instance) {
    // The post service holds the same repository object as every use case, so data it writes
    // through it is seen by the rest of the app through that object.
    DataPostIntentService_MembersInjector.injectDataRepository(
        instance, providerDataRepositoryProvider.get());
    return instance;
  }

  /**
   * Fills fifteen members: the shared repository and RxBus plus thirteen use cases, each use case
   * a new instance created at injection time.
   */
  private DataGetIntentService injectDataGetIntentService(DataGetIntentService instance) {
    DataGetIntentService_MembersInjector.injectDataRepository(
        instance, providerDataRepositoryProvider.get());
    DataGetIntentService_MembersInjector.injectRxBus(instance, providerRxBusProvider.get());
    DataGetIntentService_MembersInjector.injectSaveSizeSetUseCase(instance, saveSizeSetUseCase());
    DataGetIntentService_MembersInjector.injectAddToCartUseCase(instance, addToCartUseCase());
    DataGetIntentService_MembersInjector.injectFetchCategoriesFromServerUseCase(
        instance, fetchCategoriesFromServerUseCase());
    DataGetIntentService_MembersInjector.injectSaveCategoriesUseCase(
        instance, saveCategoriesUseCase());
    DataGetIntentService_MembersInjector.injectFetchServerWishlistUseCase(
        instance, fetchServerWishlistUseCase());
    DataGetIntentService_MembersInjector.injectFetchLocalWishlistUseCase(
        instance, fetchLocalWishlistUseCase());
    DataGetIntentService_MembersInjector.injectFetchSizeSetUseCase(
        instance, fetchSizeSetUseCase());
    // This use case, and the catalog price and home page use cases below, each build their own
    // RemoteDataSource through remoteDataSource(), so the service ends up holding three such
    // objects, all over one ApiService.
    DataGetIntentService_MembersInjector.injectFetchProductFromServerUseCase(
        instance, fetchProductsFromServerUseCase());
    DataGetIntentService_MembersInjector.injectStyleMasterUseCase(
        instance, styleMasterUseCase());
    DataGetIntentService_MembersInjector.injectUserUseCase(
        instance, userUseCase());
    DataGetIntentService_MembersInjector.injectOrderItemUseCase(instance,
        orderItemUseCase());
    DataGetIntentService_MembersInjector.injectCatalogPriceUseCase(instance, catalogPriceUseCase());
    // The injector method named injectHomePageConfig receives a HomePageUseCase.
    DataGetIntentService_MembersInjector.injectHomePageConfig(instance, homePageUseCase());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfilePresenter(instance, profilePresenter());
    return instance;
  }

  private OrdersActivity injectOrdersActivity(OrdersActivity instance) {
    // OrdersActivity, OrderSummaryActivity, OrdersFragment and OrderDetailsViewActivity all use
    // this same presenter type, each getting its own new instance.
    OrdersActivity_MembersInjector.injectOrdersPresenter(instance, ordersPresenter());
    return instance;
  }

  private TargetVsActualActivity injectTargetVsActualActivity(TargetVsActualActivity instance) {
    TargetVsActualActivity_MembersInjector.injectTargetVsActualPresenter(
        instance, targetVsActualPresenter());
    return instance;
  }

  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    // WebViewPresenter is built with no arguments and takes nothing from the graph.
    WebViewFragment_MembersInjector.injectWebViewPresenter(instance, new WebViewPresenter());
    return instance;
  }

  private OrderSummaryActivity injectOrderSummaryActivity(OrderSummaryActivity instance) {
    OrderSummaryActivity_MembersInjector.injectOrdersPresenter(instance, ordersPresenter());
    return instance;
  }

  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragment_MembersInjector.injectOrdersPresenter(instance, ordersPresenter());
    return instance;
  }

  private OrderDetailsViewActivity injectOrderDetailsViewActivity(
      OrderDetailsViewActivity instance) {
    OrderDetailsViewActivity_MembersInjector.injectOrdersPresenter(instance, ordersPresenter());
    return instance;
  }

  private ShipmentsActivity injectShipmentsActivity(ShipmentsActivity instance) {
    // The same presenter type goes to five shipment screens; each call builds a new one, so the
    // screens do not share presenter state.
    ShipmentsActivity_MembersInjector.injectShipmentsPresenter(instance, shipmentsPresenter());
    return instance;
  }

  private InvoiceActivity injectInvoiceActivity(InvoiceActivity instance) {
    InvoiceActivity_MembersInjector.injectShipmentsPresenter(instance, shipmentsPresenter());
    return instance;
  }

  private CourierActivity injectCourierActivity(CourierActivity instance) {
    CourierActivity_MembersInjector.injectShipmentsPresenter(instance, shipmentsPresenter());
    return instance;
  }

  private ShipmentPackingFragment injectShipmentPackingFragment(ShipmentPackingFragment instance) {
    ShipmentPackingFragment_MembersInjector.injectShipmentsPresenter(
        instance, shipmentsPresenter());
    return instance;
  }

  private ShipmentsFragment injectShipmentsFragment(ShipmentsFragment instance) {
    ShipmentsFragment_MembersInjector.injectShipmentsPresenter(instance, shipmentsPresenter());
    return instance;
  }

  private CustomersActivity injectCustomersActivity(CustomersActivity instance) {
    CustomersActivity_MembersInjector.injectCustomersPresenter(instance, customersPresenter());
    return instance;
  }

  private VideoPlayerActivity injectVideoPlayerActivity(VideoPlayerActivity instance) {
    // VideoPlayerPresenter is built with no arguments and takes nothing from the graph.
    VideoPlayerActivity_MembersInjector.injectVideoPlayerPresenter(
        instance, new VideoPlayerPresenter());
    return instance;
  }

  private AddNewCustomerActivity injectAddNewCustomerActivity(AddNewCustomerActivity instance) {
    // The add-customer screens and GuestCustomerActivity each get their own AddCustomerPresenter.
    AddNewCustomerActivity_MembersInjector.injectCustomerPresenter(
        instance, addCustomerPresenter());
    return instance;
  }

  private AddCustomerFragment injectAddCustomerFragment(AddCustomerFragment instance) {
    AddCustomerFragment_MembersInjector.injectAddCustomerPresenter(
        instance, addCustomerPresenter());
    return instance;
  }

  private AddMoreCustomerDetailFragment injectAddMoreCustomerDetailFragment(
      AddMoreCustomerDetailFragment instance) {
    AddMoreCustomerDetailFragment_MembersInjector.injectAddCustomerPresenter(
        instance, addCustomerPresenter());
    return instance;
  }

  private CustomerListFragment injectCustomerListFragment(CustomerListFragment instance) {
    CustomerListFragment_MembersInjector.injectCustomersPresenter(
        instance, customersPresenter());
    return instance;
  }

  private NewVisitPlanActivity injectNewVisitPlanActivity(NewVisitPlanActivity instance) {
    NewVisitPlanActivity_MembersInjector.injectVisitPlanPresenter(instance, visitPlanPresenter());
    return instance;
  }

  private CustomerFeedbackActivity injectCustomerFeedbackActivity(
      CustomerFeedbackActivity instance) {
    CustomerFeedbackActivity_MembersInjector.injectCustomerFeedbackPresenter(
        instance, customerFeedbackPresenter());
    return instance;
  }

  private GeoTagActivity injectGeoTagActivity(GeoTagActivity instance) {
    // The injector method receives the GeoTagPresenterImpl type directly.
    GeoTagActivity_MembersInjector.injectGeoTagPresenterImpl(instance, geoTagPresenterImpl());
    return instance;
  }

  private WishListActivity injectWishListActivity(WishListActivity instance) {
    WishListActivity_MembersInjector.injectWishListPresenter(instance, wishListPresenter());
    return instance;
  }

  private AddOrEditCartDialogFragment injectAddOrEditCartDialogFragment(
      AddOrEditCartDialogFragment instance) {
    AddOrEditCartDialogFragment_MembersInjector.injectAddOrEditCartPresenter(
        instance, addOrEditCartPresenter());
    return instance;
  }

  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectChangePasswordPresenter(
        instance, changePasswordPresenter());
    return instance;
  }

  /**
   * The fragment gets two members: a fresh filter presenter and the shared bus.
   */
  private ProductFilterFragment injectProductFilterFragment(ProductFilterFragment instance) {
    ProductFilterFragment_MembersInjector.injectProductFilterPresenter(
        instance, productFilterPresenter());
    // Same memoized bus that product and home presenters receive, which is how this fragment can
    // reach them through it.
    ProductFilterFragment_MembersInjector.injectRxBus(instance, providerRxBusProvider.get());
    return instance;
  }

  private OrderQtyViewDialogFragment injectOrderQtyViewDialogFragment(
      OrderQtyViewDialogFragment instance) {
    OrderQtyViewDialogFragment_MembersInjector.injectOrderQtyViewDialogFragmentPresenter(
        instance, orderQtyViewDialogFragmentPresenter());
    return instance;
  }

  private GuestCustomerActivity injectGuestCustomerActivity(GuestCustomerActivity instance) {
    // The guest customer activity reuses the add-customer presenter type rather than a type of its
    // own.
    GuestCustomerActivity_MembersInjector.injectAddCustomerPresenter(
        instance, addCustomerPresenter());
    return instance;
  }

  private ProductImageActivity injectProductImageActivity(ProductImageActivity instance) {
    // A new argument-free ProductImagePresenter; the image fragment, activity and dialog each get
    // a separate one.
    ProductImageActivity_MembersInjector.injectProductImagePresenter(
        instance, new ProductImagePresenter());
    return instance;
  }

  private ProductImageViewDialogFragment injectProductImageViewDialogFragment(
      ProductImageViewDialogFragment instance) {
    // Like the image fragment and activity, the dialog gets a separate argument-free
    // ProductImagePresenter.
    ProductImageViewDialogFragment_MembersInjector.injectProductImagePresenter(
        instance, new ProductImagePresenter());
    return instance;
  }

  private LoginWithOtpActivity injectLoginWithOtpActivity(LoginWithOtpActivity instance) {
    LoginWithOtpActivity_MembersInjector.injectLoginWithOtpPresenter(
        instance, loginWithOtpPresenter());
    return instance;
  }

  private EnterMobileForOtpFragment injectEnterMobileForOtpFragment(
      EnterMobileForOtpFragment instance) {
    EnterMobileForOtpFragment_MembersInjector.injectLoginWithOtpPresenter(
        instance, loginWithOtpPresenter());
    return instance;
  }

  private VerifyOtpFragment injectVerifyOtpFragment(VerifyOtpFragment instance) {
    // The injector method named injectOtpPresenter receives a LoginWithOtpPresenter, separate from
    // the ones given to the OTP activity and the mobile-entry fragment.
    VerifyOtpFragment_MembersInjector.injectOtpPresenter(instance, loginWithOtpPresenter());
    return instance;
  }

  private CartStockErrorDialogFragment injectCartStockErrorDialogFragment(
      CartStockErrorDialogFragment instance) {
    CartStockErrorDialogFragment_MembersInjector.injectCartStockErrorPresenter(
        instance, cartStockErrorPresenter());
    return instance;
  }

  private PendingOrdersFragment injectPendingOrdersFragment(PendingOrdersFragment instance) {
    PendingOrdersFragment_MembersInjector.injectPendingOrdersPresenter(
        instance, pendingOrdersPresenter());
    return instance;
  }

  private ChequeCollectionActivity injectChequeCollectionActivity(
      ChequeCollectionActivity instance) {
    ChequeCollectionActivity_MembersInjector.injectChequeCollectionPresenter(
        instance, chequeCollectionPresenter());
    return instance;
  }

  private SelectFeedbackTypeActivity injectSelectFeedbackTypeActivity(
      SelectFeedbackTypeActivity instance) {
    SelectFeedbackTypeActivity_MembersInjector.injectFeedbackPresenter(
        instance, feedbackPresenter());
    return instance;
  }

  private ProductsActivityTab injectProductsActivityTab(ProductsActivityTab instance) {
    ProductsActivityTab_MembersInjector.injectProductPresenterTab(instance, productPresenter());
    return instance;
  }

  private MustBuyDialogFragment injectMustBuyDialogFragment(MustBuyDialogFragment instance) {
    // The injector method named injectCartStockErrorPresenter is handed a new argument-free
    // CartMustBuyPresenter, not the presenter built by cartStockErrorPresenter().
    MustBuyDialogFragment_MembersInjector.injectCartStockErrorPresenter(
        instance, new CartMustBuyPresenter());
    return instance;
  }

  private TargetInfoDialogFragment injectTargetInfoDialogFragment(
      TargetInfoDialogFragment instance) {
    // TargetInfoPresenter is built with no arguments and takes nothing from the graph.
    TargetInfoDialogFragment_MembersInjector.injectTargetInfoPresenter(
        instance, new TargetInfoPresenter());
    return instance;
  }

  private MultiCustomerDialogFragment injectMultiCustomerDialogFragment(
      MultiCustomerDialogFragment instance) {
    // MultiCustomerPresenter is built with no arguments and takes nothing from the graph.
    MultiCustomerDialogFragment_MembersInjector.injectMultiCustomerPresenter(
        instance, new MultiCustomerPresenter());
    return instance;
  }

  private CustomAlertDialogFragment injectCustomAlertDialogFragment(
      CustomAlertDialogFragment instance) {
    // CustomAlertDialogPresenter is built with no arguments and takes nothing from the graph.
    CustomAlertDialogFragment_MembersInjector.injectCustomAlertDialogPresenter(
        instance, new CustomAlertDialogPresenter());
    return instance;
  }

  private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
    DashboardActivity_MembersInjector.injectDashboardPresenter(instance, dashboardPresenter());
    return instance;
  }

  private SampleTrackingActivity injectSampleTrackingActivity(SampleTrackingActivity instance) {
    SampleTrackingActivity_MembersInjector.injectSampleTrackingPresenter(
        instance, sampleTrackingPresenter());
    return instance;
  }

  /**
   * Collects the three modules before construction; each field stays null until its setter runs,
   * and build() refuses to proceed while any is still null.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DbModule dbModule;

    private NetworkModule networkModule;

    /**
     * Private, so builder() is the only way for other code to get a Builder.
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException for a null argument, so a missing module fails at
     * the setter rather than later inside build() or initialize(); calling a setter twice keeps
     * the last value.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Same null check as the other setters; the database module set here is what the AppDatabase
     * provider calls into on its first get().
     */
    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    /**
     * Same null check; the network module set here is shared by the Gson, cache, client, Retrofit
     * and ApiService providers.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the module class if its setter
     * was never called; for example, skipping dbModule(...) fails at the DbModule check before any
     * component exists. Each call creates a new component with its own memoized singletons, so
     * calling build() twice yields two databases and two repositories over the same module
     * objects.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      Preconditions.checkBuilderRequirement(dbModule, DbModule.class);
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      return new DaggerApplicationComponent(applicationModule, dbModule, networkModule);
    }
  }
}
