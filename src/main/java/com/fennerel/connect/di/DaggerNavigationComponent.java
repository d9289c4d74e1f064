/*
 * Implements NavigationComponent by wiring NavigationModule's factories to four bindings read from
 * an ApplicationComponent. The Builder must be given both the module and the application
 * component, and build then runs the constructor, which fills every Provider field in initialize.
 * The adapter classes forward get to the application component. The navigation and controller
 * providers are wrapped in DoubleCheck, so each component instance hands out one shared
 * NavigationController.
 */
package com.fennerel.connect.di;

import com.fennerel.connect.database.DBUtils;
import com.fennerel.connect.di.modules.navigation.NavigationModule;
import com.fennerel.connect.di.modules.navigation.NavigationModule_ProvideNavigationControllerFactory;
import com.fennerel.connect.di.modules.navigation.NavigationModule_ProvideNavigationFactory;
import com.fennerel.connect.endpoint.Endpoints;
import com.fennerel.connect.models.DataModel;
import com.fennerel.connect.models.User;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.MainScreenFragmentNavigation;
import com.fennerel.connect.ui.components.afterLogin.mainActivity.navigation.controller.NavigationController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNavigationComponent implements NavigationComponent {
    private Provider<User> provideUserProvider;

    private Provider<DBUtils> provideDbUtilsProvider;

    private Provider<DataModel> provideDataModelProvider;

    private Provider<Endpoints> provideBuildConfigurationProvider;

    private Provider<MainScreenFragmentNavigation> provideNavigationProvider;

    private Provider<NavigationController> provideNavigationControllerProvider;

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * checked both inputs. The assert runs only when JVM assertions are enabled.
     */
    private DaggerNavigationComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The controller factory receives the five other Provider fields as
     * arguments, so they must be assigned first, or it would be handed null references.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        // The adapters call the application component on every get, so any reuse of User, DBUtils,
        // DataModel or Endpoints depends on that component's scoping.
        this.provideUserProvider = new UserProvider(builder.applicationComponent);

        this.provideDbUtilsProvider = new DbUtilsProvider(builder.applicationComponent);

        this.provideDataModelProvider = new DataModelProvider(builder.applicationComponent);

        this.provideBuildConfigurationProvider =
                new BuildConfigurationProvider(builder.applicationComponent);

        // DoubleCheck memoizes the factory under a lock. The first get creates the object, and
        // every later get, from any thread, returns that same object.
        this.provideNavigationProvider =
                DoubleCheck.provider(NavigationModule_ProvideNavigationFactory.create(builder.navigationModule));

        this.provideNavigationControllerProvider =
                DoubleCheck.provider(NavigationModule_ProvideNavigationControllerFactory.create(builder.navigationModule,
                        provideUserProvider,
                        provideDbUtilsProvider,
                        provideDataModelProvider,
                        provideBuildConfigurationProvider,
                        provideNavigationProvider));
    }

    /**
     * The first call builds the controller. Later calls on the same component return the cached
     * instance.
     */
    @Override
    public NavigationController provideNavigationController() {
        return provideNavigationControllerProvider.get();
    }

    public static final class Builder {
        private NavigationModule navigationModule;

        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * Both inputs are required. For example, calling build without navigationModule throws
         * IllegalStateException naming NavigationModule's canonical class name. Each build call
         * makes a new component with its own cached controller.
         */
        public NavigationComponent build() {
            if (navigationModule == null) {
                throw new IllegalStateException(NavigationModule.class.getCanonicalName() + " must be set");
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNavigationComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException and returns the builder for chaining. A
         * second call replaces the earlier module.
         */
        public Builder navigationModule(NavigationModule navigationModule) {
            this.navigationModule = Preconditions.checkNotNull(navigationModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }
    }

    /**
     * Adapts a provision method to a Provider; the three adapters below follow the same pattern.
     */
    private static class BuildConfigurationProvider implements Provider<Endpoints> {
        private final ApplicationComponent applicationComponent;

        BuildConfigurationProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Endpoints get() {
            // Turns a null return into a NullPointerException with this message, instead of
            // passing null on to the controller factory.
            return Preconditions.checkNotNull(applicationComponent.provideBuildConfiguration(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DataModelProvider implements Provider<DataModel> {
        private final ApplicationComponent applicationComponent;

        DataModelProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DataModel get() {
            return Preconditions.checkNotNull(applicationComponent.provideDataModel(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class DbUtilsProvider implements Provider<DBUtils> {
        private final ApplicationComponent applicationComponent;

        DbUtilsProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public DBUtils get() {
            return Preconditions.checkNotNull(applicationComponent.provideDbUtils(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class UserProvider implements Provider<User> {
        private final ApplicationComponent applicationComponent;

        UserProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public User get() {
            return Preconditions.checkNotNull(applicationComponent.provideUser(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
