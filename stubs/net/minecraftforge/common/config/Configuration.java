// Stand-in for Forge: a settings file in Forge's cfg layout (categories in braces, typed keys such as B:name=false and I:name=12,
// # comments). Missing keys are created with their defaults, an int comes back clamped into its range.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps settings as lowercased categories of typed properties: load reads the file into them,
 * getters add missing keys with defaults and set their comments, and save writes everything back.
 */
public class Configuration
{
	private static class Property
	{
		final char type;
		final String value;
		String comment;

		Property(char type, String value) { this.type = type; this.value = value; }
	}

	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
	private final Map<String, String> categoryComments = new LinkedHashMap<String, String>();
	private boolean changed;

	/**
	 * Unlike Forge, whose constructor loads the file at once, this stub reads nothing until load()
	 * is called.
	 */
	public Configuration(File file) { this.file = file; }
	/**
	 * The version is ignored here, whereas Forge records it in the file.
	 */
	public Configuration(File file, String version) { this(file); }

	private static String unquote(String s) { return s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
	private static String quote(String s) { return s.matches("[\\w.-]+") ? s : "\"" + s + "\""; }
	private Map<String, Property> category(String name) { return categories.computeIfAbsent(name.toLowerCase(), n -> new LinkedHashMap<String, Property>()); }

	public void load()
	{
		categories.clear();
		changed = false;
		if (!file.exists()) return;
		try
		{
			Map<String, Property> cat = null;
			for (String line : Files.readAllLines(file.toPath()))
			{
				String t = line.trim();
				int eq = t.indexOf('=');
				if (t.isEmpty() || t.startsWith("#")) continue;
				else if (t.endsWith("{")) cat = category(unquote(t.substring(0, t.length() - 1).trim()));
				else if (t.equals("}")) cat = null;
				else if (cat != null && eq > 2 && t.charAt(1) == ':') cat.put(unquote(t.substring(2, eq)), new Property(t.charAt(0), t.substring(eq + 1)));
			}
		}
		catch (IOException e) { throw new RuntimeException(e); }
	}

	private Property get(String category, String name, char type, String defaultValue)
	{
		Map<String, Property> cat = category(category);
		if (!cat.containsKey(name)) { cat.put(name, new Property(type, defaultValue)); changed = true; }
		return cat.get(name);
	}

	public void addCustomCategoryComment(String category, String comment)
	{
		category(category);
		categoryComments.put(category.toLowerCase(), comment);
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment)
	{
		Property p = get(category, name, 'B', String.valueOf(defaultValue));
		p.comment = comment + " [default: " + defaultValue + "]";
		return p.value.equalsIgnoreCase("true") || p.value.equalsIgnoreCase("false") ? Boolean.parseBoolean(p.value.toLowerCase()) : defaultValue;
	}

	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment)
	{
		Property p = get(category, name, 'I', String.valueOf(defaultValue));
		p.comment = comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]";
		int value;
		try { value = Integer.parseInt(p.value.trim()); }
		catch (NumberFormatException e) { value = defaultValue; }
		return Math.max(minValue, Math.min(maxValue, value));
	}

	public boolean hasChanged() { return changed; }

	public void save()
	{
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file))
		{
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> cat : categories.entrySet())
			{
				out.println();
				if (categoryComments.containsKey(cat.getKey())) out.println("# " + categoryComments.get(cat.getKey()));
				out.println(quote(cat.getKey()) + " {");
				for (Map.Entry<String, Property> p : cat.getValue().entrySet())
				{
					if (p.getValue().comment != null) out.println("    # " + p.getValue().comment);
					out.println("    " + p.getValue().type + ":" + quote(p.getKey()) + "=" + p.getValue().value);
				}
				out.println("}");
			}
		}
		catch (IOException e) { throw new RuntimeException(e); }
		changed = false;
	}
}
