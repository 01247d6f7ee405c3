// Stand-in for Forge: a name already has a substitution.
package cpw.mods.fml.common.registry;

public class ExistingSubstitutionException extends Exception
{
	public ExistingSubstitutionException(String name) { super(name); }
}
