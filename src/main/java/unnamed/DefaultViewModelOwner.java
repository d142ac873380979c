package unnamed;

/**
 * Exposes a view-model provider factory together with the creation extras handed to it.
 */
public interface DefaultViewModelOwner {

    ViewModelProviderFactory getDefaultViewModelProviderFactory();

    CreationExtras getDefaultViewModelCreationExtras();

}
