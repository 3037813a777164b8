/*
 * Resolves an application-level dependency by its numeric id. It builds some objects from the
 * application context and takes others from the component's other providers. The DAO ids ask the
 * AppDatabase that dispatcherProvider supplies for one of its DAOs. The container id reads
 * SortPreferences through serviceProvider and copies its SharedPreferences into the new container.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import com.daltano.mp3videoconverter.videotomp3converter.di.AppDatabase;

import app.conversion.ConversionSettings;
import app.data.SortPreferences;
import core.AppContainer;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * The application's singletons by id: 0 MediaDao, 1 the Room database, 2 VideoErrorDao, 3 the
 * preferences, 4 the conversion container, 5 the conversion settings, 6 AudioConvertDao. Each id
 * is wrapped once in ApplicationComponent, so every object is made once.
 */
public final class SwitchingProvider implements Provider {
    public final ApplicationComponent component;
    public final int id;

    public SwitchingProvider(ApplicationComponent applicationComponent, int i) {
        this.component = applicationComponent;
        this.id = i;
    }

    @Override
    public final Object get() {
        ApplicationComponent applicationComponent = this.component;
        switch (this.id) {
            case 0:
                return ((AppDatabase) applicationComponent.dispatcherProvider.get()).mediaDao();
            case 1:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.hiltModule);
                // Room opens the database file on first use rather than at build; AppDatabase.NAME
                // sets the file name.
                return Room.databaseBuilder(context, AppDatabase.class, AppDatabase.NAME).build();
            case 2:
                return ((AppDatabase) applicationComponent.dispatcherProvider.get()).videoErrorDao();
            case 3:
                return new SortPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationComponent.hiltModule));
            case 4:
                AppContainer container = new AppContainer(applicationComponent.cacheProvider);
                // prefs is set only after construction, so code in the AppContainer constructor
                // cannot rely on it.
                container.prefs = ((SortPreferences) applicationComponent.serviceProvider.get()).sharedPreferences;
                return container;
            case 5:
                return new ConversionSettings();
            case 6:
                return ((AppDatabase) applicationComponent.dispatcherProvider.get()).audioConvertDao();
            default:
                // An id outside 0 to 6 is a wiring error and fails at once, with the id as the
                // message.
                throw new AssertionError(this.id);
        }
    }
}
